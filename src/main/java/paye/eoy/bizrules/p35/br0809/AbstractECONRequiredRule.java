package paye.eoy.bizrules.p35.br0809;

import paye.eoy.solronia.AbstractPAYEBusinessRule;
import paye.eoy.types.SubmissionType;

/**
 * A return whose P14s have NIC rows of the categories getTableCodes() lists must give the
 * employer's ECON in its P35 ("required"); checked once the whole return has been read.
 */
public abstract class AbstractECONRequiredRule extends AbstractPAYEBusinessRule {

    public static final String REQUIRED = "required";

    private static final String EOY = "/IRenvelope/EndOfYearReturn";

    private final String[] subcodes = {REQUIRED};

    private String econ;
    private String requiringCategory;

    protected abstract String getTableCodes();

    @Override
    public String[] getSubcodes() {
        return subcodes;
    }

    @Override
    protected String[] getInvocationPoints() {
        return new String[] {EOY};
    }

    /**
     * Only a complete return holds both the P35 and its P14s.
     */
    @Override
    protected SubmissionType[] getActiveSubmissionTypes() {
        return new SubmissionType[] {SubmissionType.COMPLETE};
    }

    @Override
    protected void initializeValueBindings() {
        getValueBinder().add(EOY + "/P35/EmployerDetails/ECON", "econ");
        getValueBinder().add(EOY + "/P35Amended/EmployerDetails/ECON", "econ");
        getValueBinder().add(EOY + "/P14/NIC/Table", "table");
        getValueBinder().add(EOY + "/P14Amended/NIC/Table", "table");
    }

    @Override
    protected void initializeEventBindings() {
    }

    public void setEcon(String econ) {
        this.econ = econ;
    }

    public void setTable(String table) {
        if (table.length() == 1 && getTableCodes().indexOf(table.charAt(0)) != -1) {
            requiringCategory = table;
        }
    }

    @Override
    public void processRule() {
        if (requiringCategory != null && (econ == null || econ.trim().length() == 0)) {
            raiseError(REQUIRED, requiringCategory);
        }
    }
}
