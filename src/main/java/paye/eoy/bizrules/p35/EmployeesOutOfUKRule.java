/*
 * Feeds the EmployeesOutOfUK checklist answer, original or amended, into the answer property of
 * the base class for its check that P14s are present after a yes answer, and routes errors on the
 * IsIncluded attribute of either element to ignoreError.
 */
package paye.eoy.bizrules.p35;

public final class EmployeesOutOfUKRule extends AbstractP14RequiredIfAnsweredYesRule
{
	protected void initializeValueBindings()
	{
		getValueBinder().add(
				"/IRenvelope/EndOfYearReturn/P35/CheckList/EmployeesOutOfUK",
				"answer");
		getValueBinder().add(
				"/IRenvelope/EndOfYearReturn/P35Amended/CheckList/EmployeesOutOfUK",
				"answer");
	}

	protected void initializeErrorBindings()
	{
		getErrorBinder().add(
				"/IRenvelope/EndOfYearReturn/P35/CheckList/EmployeesOutOfUK/@IsIncluded",
				"ignoreError");
		getErrorBinder().add(
				"/IRenvelope/EndOfYearReturn/P35Amended/CheckList/EmployeesOutOfUK/@IsIncluded",
				"ignoreError");
	}
}
