/*
 * Binds the P35 NIC summary SSP figure as suppliedTotal and each P14 SSP amount as value, for the
 * recovered-rule base class named SSPRecoveredRule. Only errors on the summary element are
 * handled.
 */
package paye.eoy.bizrules.p35;

import solronia.binding.ErrorBinder;

import paye.eoy.bizrules.qs3.AbstractRecoveredRuleOriginal;

public class SSPRecoveredRuleOriginal extends AbstractRecoveredRuleOriginal
{
    public SSPRecoveredRuleOriginal()
    {
        setRuleName ("SSPRecoveredRule");
    }

    protected void initializeValueBindings()
    {
        getValueBinder().add ("/IRenvelope/EndOfYearReturn/P35/Summary/NIC/SSP", "suppliedTotal");
        getValueBinder().add ("/IRenvelope/EndOfYearReturn/P14/SSP", "value");
    }

    protected void initializeErrorBindings()
    {
        ErrorBinder binder = getErrorBinder();
        binder.add ("/IRenvelope/EndOfYearReturn/P35/Summary/NIC/SSP", "handleError");
    }
}
