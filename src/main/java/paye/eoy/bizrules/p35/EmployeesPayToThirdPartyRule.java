/*
 * Feeds the EmployeesPayToThirdParty checklist answer, original or amended, into the answer
 * property used by the base class's required-if-yes check.
 */
package paye.eoy.bizrules.p35;

import solronia.binding.ErrorBinder;

public class EmployeesPayToThirdPartyRule extends
		AbstractP14RequiredIfAnsweredYesRule {

	@Override
	protected void initializeErrorBindings() {

		// Errors on the element itself go to handleError, while errors on its IsIncluded attribute
		// go to ignoreError, so the two kinds of error are handled differently.
		ErrorBinder binder = getErrorBinder();
		binder.add(
				"/IRenvelope/EndOfYearReturn/P35/CheckList/EmployeesPayToThirdParty",
				"handleError");
		binder
				.add(
						"/IRenvelope/EndOfYearReturn/P35Amended/CheckList/EmployeesPayToThirdParty",
						"handleError");
		binder
				.add(
						"/IRenvelope/EndOfYearReturn/P35/CheckList/EmployeesPayToThirdParty/@IsIncluded",
						"ignoreError");
		binder
				.add(
						"/IRenvelope/EndOfYearReturn/P35Amended/CheckList/EmployeesPayToThirdParty/@IsIncluded",
						"ignoreError");
	}

	@Override
	protected void initializeValueBindings() {
		getValueBinder().add(
				"/IRenvelope/EndOfYearReturn/P35/CheckList/EmployeesPayToThirdParty",
				"answer");
		getValueBinder().add(
				"/IRenvelope/EndOfYearReturn/P35Amended/CheckList/EmployeesPayToThirdParty",
				"answer");
	}
}
