package paye.eoy.validator;

import jalsaRia.output.ApplicationElementGenerator;
import jalsaRia.output.JalsaRiaParams;

import hmrc.validator.result.QSResult;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

/**
 * Injects the validation result into the error response: a ValidationResult element holding the
 * tax year, submission type, P14 count, the status and error count of each quality stage and,
 * when the params ask for it, the QS3 monetary discrepancy.
 */
public class PAYEValidationResultGenerator implements ApplicationElementGenerator {

  private final PAYEValidationResult result;

  public PAYEValidationResultGenerator(PAYEValidationResult result) {
    this.result = result;
  }

  @Override
  public List<Element> generate(JalsaRiaParams params) {
    String namespace = params.getNamespaceURL() == null ? "" : params.getNamespaceURL();
    Element element = new Element("ValidationResult", namespace);
    addChild(element, "TaxYear", result.getTaxYear());
    addChild(element, "SubmissionType", result.getSubmissionType());
    addChild(element, "P14Count", result.getP14Count());
    addStage(element, "QS2", result.getQS2Result());
    addStage(element, "QS3", result.getQS3Result());
    if (params.getOutputQS3Discrepancy() && result.getQS3MonetaryDiscrepancy() != null) {
      addChild(element, "QS3Discrepancy", result.getQS3MonetaryDiscrepancy().toPlainString());
    }
    List<Element> elements = new ArrayList<Element>(1);
    elements.add(element);
    return elements;
  }

  private static void addStage(Element parent, String stage, QSResult qsResult) {
    addChild(parent, stage + "Status", qsResult.getValidationStatus());
    addChild(parent, stage + "ErrorCount", qsResult.getErrorCount());
  }

  private static void addChild(Element parent, String name, Object value) {
    Element child = new Element(name, parent.getNamespace());
    child.setText(value == null ? "" : value.toString());
    parent.addContent(child);
  }
}
