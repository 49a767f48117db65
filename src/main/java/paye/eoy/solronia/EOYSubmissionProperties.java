package paye.eoy.solronia;

import com.jallevel.logging.LoggerFactory;

import java.util.logging.Logger;

import paye.eoy.solronia.helpers.BigDecimalUtil;
import paye.multiyear.TaxYear;

/**
 * The properties of the End-of-Year submission being validated that the rules depend on.
 */
public class EOYSubmissionProperties {

    protected final Logger logger = LoggerFactory.getLogger("paye.eoy.solronia");

    private TaxYear taxYear;

    private int p14Count = 0;

    private double totalPayable = 0;

    public TaxYear getTaxYear() {
        return taxYear;
    }

    public void setTaxYear(TaxYear taxYear) {
        this.taxYear = taxYear;
    }

    /**
     * @return the number of P14s (original or amended) read so far.
     */
    public int getP14Count() {
        return p14Count;
    }

    public void countP14() {
        p14Count++;
    }

    /**
     * @return the total tax and NIC of the P35, or 0 when it gives none.
     */
    public double getTotalPayable() {
        return totalPayable;
    }

    public void setTotalPayable(String totalTaxAndNIC) {
        totalPayable = BigDecimalUtil.toBigDecimal(totalTaxAndNIC).doubleValue();
    }
}
