/*
 * Read-only view of one NIC record: contribution amounts and totals as BigDecimal, plus the
 * category letter.
 */
package paye.eoy.types;

import java.math.BigDecimal;

public interface Nic {

    public BigDecimal getContributionLineA();

    public BigDecimal getContributionLineB();

    public BigDecimal getContributionLineC();

    public BigDecimal getUAPToUEL();

    public BigDecimal getBoth();

    public BigDecimal getEmp();

    public Character getNiCategory();
}
