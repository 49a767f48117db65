package paye.eoy.bizrules.p35;

/**
 * Feeds the ServicePayments checklist answer, original or amended, into the answer property used
 * by the base class's required-if-yes check.
 */
public class ServicePaymentsRule extends AbstractP14RequiredIfAnsweredYesRule {
	@Override
	protected void initializeValueBindings() {
		getValueBinder().add(
				"/IRenvelope/EndOfYearReturn/P35/CheckList/ServicePayments",
				"answer");
		getValueBinder().add(
				"/IRenvelope/EndOfYearReturn/P35Amended/CheckList/ServicePayments",
				"answer");
	}

	@Override
	protected void initializeErrorBindings() {
		// Errors on the element go to handleError, while errors on its IsIncluded attribute go to
		// ignoreError.
		getErrorBinder().add(
				"/IRenvelope/EndOfYearReturn/P35/CheckList/ServicePayments",
				"handleError");
		getErrorBinder().add(
				"/IRenvelope/EndOfYearReturn/P35Amended/CheckList/ServicePayments",
				"handleError");
		getErrorBinder().add(
				"/IRenvelope/EndOfYearReturn/P35/CheckList/ServicePayments/@IsIncluded",
				"ignoreError");
		getErrorBinder().add(
				"/IRenvelope/EndOfYearReturn/P35Amended/CheckList/ServicePayments/@IsIncluded",
				"ignoreError");
	}
}
