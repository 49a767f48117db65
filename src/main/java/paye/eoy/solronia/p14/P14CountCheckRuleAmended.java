/*
 * Applies the P14 count rule to amended returns only, with its own checks made empty.
 */
package paye.eoy.solronia.p14;

import paye.eoy.types.ReturnType;

public class P14CountCheckRuleAmended extends P14CountCheckRule {

  @Override
  protected void doRuleChecks(String suppliedP14CountStr) {
    //no Checks to make
  }

  @Override
  protected final ReturnType[] getActiveReturnTypes() {
    return new ReturnType[] { ReturnType.AMENDED };
  }
}
