/*
 * Binds the P35 NIC summary SAP figure as the supplied total and each P14 SAP amount as a value,
 * for the recovered-rule base class under the rule name SAPRecoveredRule. Only errors on the
 * summary element go to handleError.
 */
package paye.eoy.bizrules.p35;

import solronia.binding.ErrorBinder;

import paye.eoy.bizrules.qs3.AbstractRecoveredRuleOriginal;

/**
 * The business rule class for the SAP recovered original
 */

public final class SAPRecoveredRuleOriginal extends AbstractRecoveredRuleOriginal
{
    public SAPRecoveredRuleOriginal()
    {
        setRuleName("SAPRecoveredRule");
    }
    
    protected void initializeValueBindings()
    {
        getValueBinder().add ("/IRenvelope/EndOfYearReturn/P35/Summary/NIC/SAP", "suppliedTotal");
        getValueBinder().add ("/IRenvelope/EndOfYearReturn/P14/SAP", "value");
    }

    protected void initializeErrorBindings()
    {
        ErrorBinder binder = getErrorBinder();
        binder.add ("/IRenvelope/EndOfYearReturn/P35/Summary/NIC/SAP", "handleError");
    }
}
