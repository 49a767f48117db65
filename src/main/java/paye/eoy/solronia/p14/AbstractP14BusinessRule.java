package paye.eoy.solronia.p14;

import java.util.ArrayList;
import java.util.List;

import paye.eoy.solronia.AbstractPAYEBusinessRule;
import paye.eoy.types.Nic;
import paye.eoy.types.NicBean;
import solronia.registry.DocumentEventDetail;
import xmldoc.DocumentEventType;

/**
 * Base for the rules that check one P14 (original or amended) at a time: reset() runs as each
 * P14 starts, before any of its values is bound. Rules that bind the P14's NIC rows (see
 * bindNicRows()) find them in getNics().
 */
public abstract class AbstractP14BusinessRule extends AbstractPAYEBusinessRule {

  protected static final String P14 = "/IRenvelope/EndOfYearReturn/P14";
  protected static final String P14_AMENDED = "/IRenvelope/EndOfYearReturn/P14Amended";

  private final List<NicBean> nics = new ArrayList<NicBean>();

  /**
   * Registered here rather than in initializeEventBindings, which subclasses override.
   */
  public AbstractP14BusinessRule() {
    getEventBinder().add(P14, "startP14", DocumentEventType.startElement);
    getEventBinder().add(P14_AMENDED, "startP14", DocumentEventType.startElement);
  }

  /**
   * Clears what the rule holds of the previous P14.
   */
  protected abstract void reset();

  public final void startP14(DocumentEventDetail detail) {
    nics.clear();
    reset();
  }

  /**
   * Binds the NIC rows of the P14s: each NIC element starts a row of getNics().
   */
  protected void bindNicRows() {
    for (String p14 : new String[] {P14, P14_AMENDED}) {
      getEventBinder().add(p14 + "/NIC", "startNic", DocumentEventType.startElement);
      getValueBinder().add(p14 + "/NIC/Table", "nicTable");
      getValueBinder().add(p14 + "/NIC/AtLEL", "nicAtLEL");
      getValueBinder().add(p14 + "/NIC/LELtoPT", "nicLELtoPT");
      getValueBinder().add(p14 + "/NIC/PTtoUAP", "nicPTtoUAP");
      getValueBinder().add(p14 + "/NIC/UAPtoUEL", "nicUAPtoUEL");
      getValueBinder().add(p14 + "/NIC/TotalContributions", "nicTotalContributions");
      getValueBinder().add(p14 + "/NIC/EmployeeContributions", "nicEmployeeContributions");
    }
  }

  /**
   * @return the NIC rows of the current P14, in document order.
   */
  protected Nic[] getNics() {
    return nics.toArray(new Nic[nics.size()]);
  }

  public final void startNic(DocumentEventDetail detail) {
    nics.add(new NicBean());
  }

  private NicBean currentNic() {
    return nics.get(nics.size() - 1);
  }

  public final void setNicTable(String value) {
    currentNic().setNiCategory(value);
  }

  /** Line A: earnings at the LEL. */
  public final void setNicAtLEL(String value) {
    currentNic().setContributionLineA(value);
  }

  /** Line B: earnings above the LEL up to the PT. */
  public final void setNicLELtoPT(String value) {
    currentNic().setContributionLineB(value);
  }

  /** Line C: earnings above the PT. */
  public final void setNicPTtoUAP(String value) {
    currentNic().setContributionLineC(value);
  }

  public final void setNicUAPtoUEL(String value) {
    currentNic().setUapToUEL(value);
  }

  public final void setNicTotalContributions(String value) {
    currentNic().setBoth(value);
  }

  public final void setNicEmployeeContributions(String value) {
    currentNic().setEmp(value);
  }
}
