/*
 * Exposes an error's tolerance category, offending value and quality stage.
 */
package paye.tolerances;

import hmrc.solronia.QualityStage;

public interface Tolerable {
    public Tolerance getTolerance();
    public Object    getValueInError();
    public QualityStage getStage();
}
