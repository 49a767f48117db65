/*
 * Binds the original-return employees' contributions payable rule to every active tax year; its
 * local processing, value binding and reset hooks are empty, so they add nothing to the base
 * class.
 */
package paye.eoy.bizrules.p14.br0506;

import paye.eoy.bizrules.p14.nic.AbstractEmployeesContributionsPayableRuleOriginal;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class EmployeesContributionsPayableRuleOriginalB extends AbstractEmployeesContributionsPayableRuleOriginal {

	public void processLocalRule() {

	}

	protected ActiveTaxYear[] getApplicableTaxYears() {
		return TaxYear.allActive();
	}

	protected void initializeLocalValueBindings() {

	}

	public void localReset() {

	}
}
