/*
 * Checks the PAYE business rules end to end. Each test edits the valid 2023-24 example by plain
 * text replacement and runs it through SeldeniaRunner with tolerance checks off. Each reported
 * error becomes "code RuleName.subcode", and assertErrors compares the sorted list, so the
 * unedited example must give an empty list. The code is not always a number ("blank", "bad
 * total"), and an error taken at an element carries that element's path in place of a rule name.
 */
package paye.eoy.bizrules;

import static org.junit.Assert.assertEquals;

import jalsaRia.output.error.JalsaRiaError;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import paye.multiyear.TaxYear;
import processingError.ProcessingError;
import seldenia.main.SeldeniaRunner;
import seldenia.params.PAYEValidationParams;

/**
 * Each family of PAYE business rules, through the validator, on the valid example changed by
 * hand. An error reads "number rule.subcode".
 */
public class BusinessRulesTest {

	/**
	 * The path is relative, so the tests must run from the project folder.
	 */
	private static String valid() throws Exception {
		return new String(Files.readAllBytes(Paths.get("examples/valid-2324.xml")), StandardCharsets.UTF_8);
	}

	/** The valid example with each pair of texts replaced, first by second. */
	private static String changed(String... replacements) throws Exception {
		// Pairs are applied in turn, so a later pair sees the text left by earlier ones.
		// Replacements include the newlines and indentation of the example, so a layout change
		// there makes them miss.
		String xml = valid();
		for (int i = 0; i < replacements.length; i += 2) {
			// A missing text fails loudly instead of leaving the example valid and the test
			// meaningless.
			if (!xml.contains(replacements[i])) {
				throw new IllegalArgumentException(replacements[i]);
			}
			// Replaces every occurrence, not just the first; an odd count of arguments fails on
			// the missing partner.
			xml = xml.replace(replacements[i], replacements[i + 1]);
		}
		return xml;
	}

	private static List<String> errors(String xml) throws Exception {
		PAYEValidationParams params = SeldeniaRunner.makeParams();
		params.setToleranceCheckRequired(false);
		params.setTaxYear(TaxYear.TAX_YEAR_2324);
		List<String> result = new ArrayList<String>();
		for (JalsaRiaError error : SeldeniaRunner.run(new StringReader(xml), null, params).getJalsaRiaErrors()) {
			// Expects each underlying error to be a ProcessingError.
			ProcessingError pe = (ProcessingError) error.getUnderlyingError();
			result.add(error.getCode() + " " + pe.getRuleName() + "." + pe.getSubCode());
		}
		return result;
	}

	/** Rules run in no set order, so the errors are compared sorted. */
	private static void assertErrors(String xml, String... expected) throws Exception {
		List<String> actual = errors(xml);
		Collections.sort(actual);
		// Sorts the caller's array in place.
		Arrays.sort(expected);
		assertEquals(Arrays.asList(expected), actual);
	}

	@Test
	public void validExampleBreaksNoRule() throws Exception {
		assertErrors(valid());
	}

	@Test
	public void headerAndP14Details() throws Exception {
		// A period end one year early is refused.
		assertErrors(changed("<PeriodEnd>2024-04-05", "<PeriodEnd>2023-04-05"), "7515 PeriodEndRule.invalid period end");
		assertErrors(changed("<Fore>JANE", "<Fore>J4NE"), "5012 EmployeeForenameRule.format");
		// An emptied postcode reports "blank" as its code.
		assertErrors(changed("<PostCode>AB1 2CD", "<PostCode>"), "blank EmployeePostCodeRule.blank");
		// The QQ prefix is refused; dropping one digit at the next line gives a length error
		// instead.
		assertErrors(changed("AB123456C", "QQ123456C"), "7540 NINORule.prefix");
		assertErrors(changed("AB123456C", "AB12345C"), "5012 NINORule.length");
	}

	@Test
	public void notWellFormedTextIsReportedAtItsElementThoughItsRuleChecksTheFormat() throws Exception {
		// Text that is not well formed is reported at the element's path with subcode "value", not
		// by the rule that checks the format.
		assertErrors(changed("<Fore>JANE", "<Fore>OM&AR"), "5012 /IRenvelope/EndOfYearReturn/P14/Name/Fore.value");
		assertErrors(changed("<WkNo>1001", "<WkNo>20<02"), "5012 /IRenvelope/EndOfYearReturn/P14/WkNo.value");
	}

	@Test
	public void p14CountOfAnOriginalCompleteReturn() throws Exception {
		// The example holds one P14: 2 is a bad count, 0 is a zero count, 1.0 is a bad format, and
		// removing the element reports it missing.
		assertErrors(changed("<P14Count>1", "<P14Count>2"), "7530 P14CountCheckRule.bad count");
		assertErrors(changed("<P14Count>1", "<P14Count>0"), "7585 P14CountCheckRule.supplied count zero");
		assertErrors(changed("<P14Count>1", "<P14Count>1.0"), "7530 P14CountCheckRule.bad format");
		assertErrors(changed("<P14Count>1</P14Count>", ""), "6010 P14CountCheckRule.count missing");
	}

	@Test
	public void nicRows() throws Exception {
		// One bad table code is reported by two rules.
		assertErrors(changed("<Table>A", "<Table>X"), "7130 EarningsAtLELRule.must be 0 for table code",
				"7430 EmployeesContributionsPayableRule.must be zero for table code");
		// 6396.50 is not a whole number of pounds.
		assertErrors(changed("<AtLEL>6396.00", "<AtLEL>6396.50"), "5012 EarningsAtLELRule.not whole pounds");
		assertErrors(changed("<TotalContributions>3000.00", "<TotalContributions>1000.00"),
				"7170 TotalContributionsPayableRule.both lt emp");
		// Earnings above the PT with none at the LEL or up to the PT...
		String aboveThePTOnly = "<AtLEL>0.00</AtLEL>\n            <LELtoPT>0.00</LELtoPT>";
		// Zeroing both AtLEL and LELtoPT gives two errors.
		assertErrors(changed("<AtLEL>6396.00</AtLEL>\n            <LELtoPT>6174.00</LELtoPT>", aboveThePTOnly),
				"7140 EarningsLELtoPTRule.PT to UAP zero", "7130 EarningsAtLELRule.8");
		// ...are allowed where another category's row holds them (aggregation).
		String categoryB = "</NIC>\n          <NIC>\n            <Table>B</Table>\n            <AtLEL>6396.00</AtLEL>\n"
				+ "            <LELtoPT>6174.00</LELtoPT>\n            <PTtoUAP>0.00</PTtoUAP>\n            <UAPtoUEL>0.00</UAPtoUEL>\n"
				+ "            <TotalContributions>0.00</TotalContributions>\n            <EmployeeContributions>0.00</EmployeeContributions>\n          </NIC>\n          <SMP>";
		// The same zeroed row passes once a category B row holding those earnings is added before
		// SMP.
		assertErrors(changed("<AtLEL>6396.00</AtLEL>\n            <LELtoPT>6174.00</LELtoPT>", aboveThePTOnly, "</NIC>\n          <SMP>", categoryB));
	}

	@Test
	public void totals() throws Exception {
		// Recovered SSP of 10.00 no longer matches its total.
		assertErrors(changed("<SSP>0.00</SSP>\n              <SMP>", "<SSP>10.00</SSP>\n              <SMP>"), "7335 SSPRecoveredRule.bad total");
		// 1300.00 no longer matches the tax total of 1200.00.
		assertErrors(changed("<TotalTax>1200.00", "<TotalTax>1300.00"), "7440 TotalTaxRule.bad total");
		// Turns the return into a P14 part: removes the text from <P35> up to <P14> and adds part
		// totals that disagree with the P14s.
		String p14Part = changed("<SubmissionType>Complete", "<SubmissionType>P14Part",
				valid().substring(valid().indexOf("<P35>"), valid().indexOf("<P14>")), "",
				"</P14>", "</P14>\n        <PartTotals>\n          <TotalSMP>200.00</TotalSMP>\n"
						+ "          <TotalContributions>2000.00</TotalContributions>\n        </PartTotals>");
		assertErrors(p14Part, "7230 TotalSMPRule.bad total", "7160 TotalContributionsRule.bad total");
	}

	@Test
	public void partTotalOfTaxMatchesTheP35() throws Exception {
		// Here the code reads "bad total" rather than a number.
		assertErrors(changed("</P14>", "</P14>\n        <PartTotals>\n          <TotalTax>1000.00</TotalTax>\n        </PartTotals>"),
				"bad total TotalTaxFromP14sRule.bad total");
	}

	@Test
	public void checklistAnswers() throws Exception {
		assertErrors(changed("<EmployeesOutOfUK>no", "<EmployeesOutOfUK>yes"), "7250 EmployeesOutOfUKRule.blank inc answered yes");
		// IsIncluded "yes" beside an answer of "no" is refused.
		assertErrors(changed("<ServicePayments>no", "<ServicePayments IsIncluded=\"yes\">no"), "7270 ServicePaymentsRule.has inc answered no");
		// An IsIncluded value other than yes or no gives a format error.
		assertErrors(changed("<ServicePayments>no", "<ServicePayments IsIncluded=\"perhaps\">yes"),
				"5012 ServicePaymentsRule.has inc invalid answer");
		assertErrors(changed("<P38ADeclaration>are not due", "<P38ADeclaration>are due"), "7620 P38ADeclarationRule.are not due");
		// A blank declaration breaks two subcodes of the same rule.
		assertErrors(changed("<P38ADeclaration>are not due", "<P38ADeclaration>"), "5016 P38ADeclarationRule.blank",
				"7620 P38ADeclarationRule.are not due");
	}

	@Test
	public void econ() throws Exception {
		// Changing only the final letter fails the mod19 check.
		assertErrors(changed("E3123456H", "E3123456A"), "7100 ECONRule.mod19");
		assertErrors(changed("E3123456H", "E2123456H"), "5012 ECONRule.char 2 to 8 format");
		// Table D needs an ECON, so removing it reports "required".
		assertErrors(changed("<Table>A", "<Table>D", "<ECON>E3123456H</ECON>", ""), "7100 ECONRequiredRule.required");
	}

	@Test
	public void compensationAndIncentivePayment() throws Exception {
		assertErrors(changed("<SAPcompensation>0.00", "<SAPcompensation>5.00"), "7580 NICCompensationOnSAPRule.comp gt sap");
		// The schema's own maximum is not reported beside the rule's.
		assertErrors(changed("<IncentivePayment>0.00", "<IncentivePayment>900.00"), "7475 IncentivePaymentRule.max allowed");
		// A negative payment breaks the minimum.
		assertErrors(changed("<IncentivePayment>0.00", "<IncentivePayment>-1.00"), "5012 IncentivePaymentRule.minvalue");
	}
}
