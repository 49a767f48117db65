/*
 * Drives a small DocumentValidator subclass over short Order documents and checks the errors it
 * reports, each flattened to one string. TestValidator registers a provider that adds OrderRule
 * and maps the test namespace to a classpath schema, then validates a string through the
 * controller. describe turns each error into "kind path subcode value", and the tests compare
 * those strings in the order the validator reported them. The last test expects a second validate
 * call on the same instance to throw.
 */
package com.jallevel.docValidator;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import processingError.ProcessingError;
import solronia.AbstractBusinessRule;
import solronia.BusinessRuleError;
import xmldoc.DocumentError;
import xmldoc.util.ClasspathEntityResolver;
import xmldoc.util.EntityResolver;

/**
 * Schema validation, error decoding and a business rule, run through the validation core.
 */
public class DocumentValidatorTest {

	/**
	 * Used as the rule's only namespace and as the resolver's key, so it must match the xmlns
	 * written literally into every test document.
	 */
	static final String NS = "urn:test";

	/** Flags ids starting "ZZ"; takes over the format errors of Qty. */
	public static class OrderRule extends AbstractBusinessRule {
		/**
		 * Receives the text of /Order/Id through the "id" value binding below; processRule calls
		 * startsWith on it.
		 */
		private String id;

		public void setId(String id) {
			this.id = id;
		}

		/**
		 * The rule runs at /Order; the test with a trailing child in another namespace checks that
		 * it still runs there.
		 */
		protected String[] getInvocationPoints() {
			return new String[] {"/Order"};
		}

		protected String[] getApplicableNamespaces() {
			return new String[] {NS};
		}

		public boolean isActive() {
			return true;
		}

		/**
		 * Lists both the subcode processRule raises and "format", the subcode the taken-over Qty
		 * schema error carries (expected as "rule OrderRule  format x").
		 */
		public String[] getSubcodes() {
			return new String[] {"reserved id", "format"};
		}

		/**
		 * Id "ZZ1" raises "reserved id" with value ZZ1; "AB1" raises nothing.
		 */
		public void processRule() {
			if (id.startsWith("ZZ")) {
				raiseError("reserved id", id);
			}
		}

		protected void initializeValueBindings() {
			getValueBinder().add("/Order/Id", "id");
		}

		protected void initializeEventBindings() {
		}

		/**
		 * A schema error at /Order/Qty is reported as OrderRule's own error, so describe shows
		 * "rule OrderRule" with no path instead of a doc error at /Order/Qty.
		 */
		protected void initializeErrorBindings() {
			getErrorBinder().add("/Order/Qty", "handleError");
		}
	}

	static class TestValidator extends DocumentValidator {
		/**
		 * Adds the provider and validates at once, so each call registers a fresh OrderRule.
		 */
		List<ProcessingError> validate(String xml) throws ValidationException {
			getController().addProvider(new ValidatorProvider() {
				public void init(DocumentValidatorImplementor implementor) {
					implementor.addBusinessRule(new OrderRule());
				}

				public EntityResolver getEntityResolver(ValidationParams params) {
					// Resolves the test namespace to /core-test.xsd on the classpath.
					return new ClasspathEntityResolver(new String[][] {{NS, "/core-test.xsd"}});
				}

				public void provisionNamespace(String namespace, DocumentValidatorImplementor implementor) {
				}

				public void destroy() {
				}
			});
			return getController().validate(this, new StringReader(xml), null, null).getProcessingErrors();
		}
	}

	private static List<String> describe(List<ProcessingError> errors) {
		List<String> result = new ArrayList<String>();
		for (ProcessingError error : errors) {
			// A rule that takes over a document error also takes over its "suppress" follow-ups;
			// the response mapping drops those.
			if ("suppress".equals(error.getSubCode())) {
				continue;
			}
			// A rule error prints an empty path, which gives the double space in the expected
			// strings.
			String kind = error instanceof BusinessRuleError ? "rule " + error.getRuleName() : "doc";
			String path = error instanceof DocumentError ? ((DocumentError) error).getElementReference().getXPath() : "";
			// A null value is concatenated as "null", e.g. "doc /Order/Colour value null"; an
			// empty value leaves a trailing space.
			result.add(kind + " " + path + " " + error.getSubCode() + " " + error.getValueInError());
		}
		return result;
	}

	@Test
	public void validDocumentHasNoErrors() throws Exception {
		String xml = "<Order xmlns='urn:test'><Id>AB1</Id><Qty>3</Qty><Colour>red</Colour><Name>n</Name></Order>";
		assertEquals(new ArrayList<String>(), describe(new TestValidator().validate(xml)));
	}

	@Test
	public void schemaErrorsAreDecodedAndRulesRun() throws Exception {
		// Qty "x" is taken by the rule as "format", Colour "pink" fails as a value, Note in place
		// of Name makes Name mandatory, and the rule's "reserved id" comes last, after the schema
		// errors.
		String xml = "<Order xmlns='urn:test'><Id>ZZ1</Id><Qty>x</Qty><Colour>pink</Colour><Note>n</Note></Order>";
		List<String> expected = new ArrayList<String>();
		expected.add("rule OrderRule  format x");
		expected.add("doc /Order/Colour value null");
		expected.add("doc /Order/Name mandatory null");
		expected.add("rule OrderRule  reserved id ZZ1");
		assertEquals(expected, describe(new TestValidator().validate(xml)));
	}

	@Test
	public void blankAndBadEntityAreDecoded() throws Exception {
		// An empty Id gives "blank" with an empty value; "&amp" without its semicolon gives a
		// value error at Name carrying "amp". Only the first two errors are compared.
		String xml = "<Order xmlns='urn:test'><Id></Id><Qty>1</Qty><Colour>red</Colour><Name>a &amp b</Name></Order>";
		List<String> expected = new ArrayList<String>();
		expected.add("doc /Order/Id blank ");
		expected.add("doc /Order/Name value amp");
		List<String> actual = describe(new TestValidator().validate(xml));
		assertEquals(expected, actual.subList(0, 2));
	}

	@Test
	public void missingAndUnexpectedElementsAreNamed() throws Exception {
		List<String> expected = new ArrayList<String>();
		expected.add("doc /Order/Colour mandatory null");
		// Leaving out Colour reports it as mandatory at its own path.
		assertEquals(expected, describe(new TestValidator().validate(
				"<Order xmlns='urn:test'><Id>AB1</Id><Qty>1</Qty><Name>n</Name></Order>")));
		// An unexpected Extra element is named by its own path; only the first error is compared.
		expected.set(0, "doc /Order/Extra invalid null");
		assertEquals(expected.subList(0, 1), describe(new TestValidator().validate(
				"<Order xmlns='urn:test'><Id>AB1</Id><Qty>1</Qty><Colour>red</Colour><Extra/><Name>n</Name></Order>")).subList(0, 1));
	}

	@Test
	public void elementEndingInAChildOfAnotherNamespaceStillRunsItsRule() throws Exception {
		String xml = "<Order xmlns='urn:test'><Id>ZZ1</Id><Qty>1</Qty><Colour>red</Colour><Name>n</Name><x:Ext xmlns:x='urn:other'/></Order>";
		// Only the second error is checked, to show the rule still ran.
		assertEquals("rule OrderRule  reserved id ZZ1", describe(new TestValidator().validate(xml)).get(1));
	}

	@Test(expected = com.jallevel.util.OneShotUseException.class)
	public void validatorIsOneShot() throws Exception {
		TestValidator validator = new TestValidator();
		String xml = "<Order xmlns='urn:test'><Id>AB1</Id><Qty>3</Qty><Colour>red</Colour><Name>n</Name></Order>";
		// The first call uses up the validator; the second is expected to throw
		// OneShotUseException.
		validator.validate(xml);
		validator.validate(xml);
	}
}
