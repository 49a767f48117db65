/*
 * Parser settings with one flag, schema validation, which starts as true; clone gives a
 * field-by-field copy.
 */
package xmldoc;

public class ParserParams implements Cloneable {
	private boolean doSchemaValidation = true;

	public ParserParams() {
	}

	public boolean getDoSchemaValidation() {
		return doSchemaValidation;
	}

	public void setDoSchemaValidation(boolean doSchemaValidation) {
		this.doSchemaValidation = doSchemaValidation;
	}

	public String toString() {
		String s = "ParserParams [";
		s += "doSchemaValidation=" + doSchemaValidation;
		s += "]";
		return s;
	}

	public Object clone() throws CloneNotSupportedException {
		// The class implements Cloneable, so Object.clone does not throw here despite the declared
		// exception.
		return super.clone();
	}

}
