/*
 * Does the same job for SSP recovered, handing AbstractRecoveredMapper its rule names, error table
 * and a fixed locator. Everything this class does not override is left to the superclass.
 */
package paye.eoy.output.mapper.p35;

public class SSPRecoveredMapper extends AbstractRecoveredMapper {
  
  private static final String[] RULE_NAMES = {
      "SSPRecoveredRule",
      "/IRenvelope/EndOfYearReturn/P35/Summary/NIC/SSP",
      "/IRenvelope/EndOfYearReturn/P35Amended/Summary/NIC/SSP"
  };

  /**
   * Like the SMP table but with its own codes; minvalue again has its own third column.
   */
  private static final String[][] ERROR_MAP_DATA = new String[][] {
      { "bad total", "7335", "BR121.3" },
      { "format", "5012", "nonneg.amount" },
      { "maxvalue", "5012", "nonneg.amount" },
      { "minvalue", "5012", "BR121.2" },
      { "mandatory", "6010", "generic.6010" },
      { "blank", "5016", "generic.5016" }
  };
  
  private static final String LOCATOR = "SSP recovered";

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
