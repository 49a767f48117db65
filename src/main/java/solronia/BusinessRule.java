package solronia;

import solronia.registry.BusinessRuleRegistryAccess;

import java.util.List;

import xmldoc.ElementReference;

/**
 * Interface for business rules to implement.
 */
public interface BusinessRule extends ElementProcessor  {
	
	/**
	 * AbstractBusinessRule leaves this unimplemented, so every concrete rule must provide it.
	 */
	public void processRule();
	
	/**
	 * Returns the points in the document where this rule should be triggered.
	 * @return the attachment point references.
	 */
	public List<ElementReference> getAttachmentPoints();

	/**
	 * Returns a textual name for this rule.  Normally, this will be a value suitable to be 
	 * shown to a user.
	 * @return the rule name.
	 */
	public String getName();

	/**
	 * Returns true if this rule is active or not.
	 * @return true if the rule is active, or false it it is not
	 */
	public boolean isActive();

	/**
	 * Supplies the rule with access to the rule registry.
	 * @param ruleRegistry the registry access
	 */
	public void setBusinessRuleRegistryAccess( BusinessRuleRegistryAccess ruleRegistry);
}
