/*
 * Configures the employees' contributions payable rule for every active tax year, returning the
 * categories C, W and X through its category hook.
 */
package paye.eoy.bizrules.p14.br0506;

import paye.eoy.bizrules.p14.nic.EmployeesContributionsPayableRule;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class EmployeesContributionsPayableRuleB extends
		EmployeesContributionsPayableRule 
{
    protected String getNICategoriesForWhicValueMustBeZero() {
        return "CWX";
    }

    protected ActiveTaxYear[] getApplicableTaxYears() {
        return TaxYear.allActive();
    }
	
}
