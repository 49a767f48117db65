/*
 * Holds three boolean switches, all false by default, with plain getters and setters, a bracketed
 * toString and a clone. BusinessRuleRegistryImpl reads the two business-rule switches once when it
 * is built, so later changes do not reach an existing registry.
 */
package solronia.params;

public class SolroniaParams implements Cloneable
{
	private boolean forceDynamicClassCollection = false;
	private boolean ignoreBusinessRulesFollowingDocumentError = false;
	private boolean ignoreBusinessRules = false;

	@Override
	public String toString() {
		String s = "SolroniaParams [";
		s += "forceDynamicClassCollection="
		 + forceDynamicClassCollection;
		s += ", ";
		s += "ignoreBusinessRulesFollowingDocumentError="
		 + ignoreBusinessRulesFollowingDocumentError;
		s += ", ";
		s += "ignoreBusinessRules="
		 + ignoreBusinessRules;
		s += "]";
		return s;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public boolean getForceDynamicClassCollection() {
		return forceDynamicClassCollection;
	}
	public void setForceDynamicClassCollection(boolean v){
		forceDynamicClassCollection = v;
	}
	public boolean getIgnoreBusinessRulesFollowingDocumentError() {
		return ignoreBusinessRulesFollowingDocumentError;
	}
	public void setIgnoreBusinessRulesFollowingDocumentError(boolean v){
		ignoreBusinessRulesFollowingDocumentError = v;
	}
	public boolean getIgnoreBusinessRules() {
		return ignoreBusinessRules;
	}
	public void setIgnoreBusinessRules(boolean v){
		ignoreBusinessRules = v;
	}
}
