/*
 * Gives AbstractRecoveredMapper the rule names, error table and locator for SMP recovered, for
 * both the P35 and the P35Amended paths. Behaviour not overridden here, such as active tax years,
 * comes from the superclass.
 */
package paye.eoy.output.mapper.p35;

public class SMPRecoveredMapper extends AbstractRecoveredMapper {
  
  private static final String[] RULE_NAMES = {
      "SMPRecoveredRule",
      "/IRenvelope/EndOfYearReturn/P35/Summary/NIC/SMP",
      "/IRenvelope/EndOfYearReturn/P35Amended/Summary/NIC/SMP"
  };

  /**
   * The minvalue row has its own third column, while format and maxvalue share nonneg.amount.
   */
  private static final String[][] ERROR_MAP_DATA = new String[][] {
      { "bad total", "7340", "BR122.3" },
      { "format", "5012", "nonneg.amount" },
      { "maxvalue", "5012", "nonneg.amount" },
      { "minvalue", "5012", "BR122.2" },
      { "mandatory", "6010", "generic.6010" },
      { "blank", "5016", "generic.5016" }
  };
  
  private static final String LOCATOR = "SMP recovered";

  @Override
  public String[] getRuleNames() {
    return RULE_NAMES;
  }
  
  @Override
  protected String[][] getErrorMapData() {
      return ERROR_MAP_DATA;
  }
  
  @Override
  protected String getLocator(String subCode) {
      return LOCATOR;
  }
}
