/*
 * Holds a NIC record as the raw strings it was set with and turns each amount into a BigDecimal
 * through BigDecimalUtil.toBigDecimal each time its getter is called. So a bad or missing string
 * only shows up when it is read, and its result depends on how that helper handles it.
 */
package paye.eoy.types;

import java.math.BigDecimal;

import paye.eoy.solronia.helpers.BigDecimalUtil;

public class NicBean implements Nic{

    /**
     * Starts empty, so getNiCategory returns character 0 until a category is set.
     */
    String niCategory = "";

    String contributionLineA;

    String contributionLineB;

    String contributionLineC;

    String   both;

    String   emp;

    String   uapToUEL;

    @Override
    public BigDecimal getContributionLineA() {
        return BigDecimalUtil.toBigDecimal(contributionLineA);
    }

    public void setContributionLineA(String value) {
        contributionLineA = value;
    }

    @Override
    public BigDecimal getContributionLineC() {
        return BigDecimalUtil.toBigDecimal(contributionLineC);
    }

    public void setContributionLineC(String value) {
        contributionLineC = value;
    }

    @Override
    public BigDecimal getContributionLineB() {
        return BigDecimalUtil.toBigDecimal(contributionLineB);
    }

    public void setContributionLineB(String value) {
        contributionLineB = value;
    }

    public void setUapToUEL(String uapToUEL) {
        this.uapToUEL = uapToUEL;
    }

    @Override
    public BigDecimal getUAPToUEL() {
        return BigDecimalUtil.toBigDecimal(uapToUEL);
    }

    public void setBoth(String both) {
        this.both = both;
    }

    @Override
    public BigDecimal getBoth() {
        return BigDecimalUtil.toBigDecimal(both);
    }

    public void setEmp(String emp) {
        this.emp = emp;
    }

    @Override
    public BigDecimal getEmp() {
        return BigDecimalUtil.toBigDecimal(emp);
    }

    @Override
    public Character getNiCategory() {
        // Character 0 stands for no usable category: "A" gives 'A', while "" or "AB" give 0.
        char result = 0;
        if (niCategory.length() == 1){
            result = niCategory.charAt(0);
        }
        return new Character(result);
    }

    /**
     * A null value here makes the next getNiCategory call throw NullPointerException at length().
     */
    public void setNiCategory(String value) {
        this.niCategory = value;
    }
}
