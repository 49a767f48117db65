/*
 * Cross-checks the P38A declaration against the completed end-of-year summary answer in every
 * active tax year, adding the subcodes are due and are not due to those of the base class.
 */
package paye.eoy.bizrules.p35;

import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class P38ADeclarationRuleB extends AbstractP38ADeclarationRule {
	private final String[] subcodes = { "are due", "are not due" };
	
	@Override
    public String[] getSubcodes(){
		return combine(super.getSubcodes(),
				subcodes);
	}

	@Override
    public void processRule(){
		
		// If either answer is missing, no check is made.
		if(completedEndOfYearSummary == null || p38ADeclaration == null) {
			return;
		}
		// Example: summary no with declaration are not due raises are due. A summary answer other
		// than no or yes raises nothing.
		if (completedEndOfYearSummary.equals("no") && !p38ADeclaration.equals("are due")) {
			raiseError("are due", p38ADeclaration);
		} else if (completedEndOfYearSummary.equals("yes") && !p38ADeclaration.equals("are not due")) {
			raiseError("are not due", p38ADeclaration);
		}
	}
	
	@Override
	protected ActiveTaxYear[] getApplicableTaxYears() {
		return TaxYear.allActive();
	}

	
}
