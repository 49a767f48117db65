/*
 * Holds what a PAYE End-of-Year validation found out about one submission: its tax year,
 * submission type, P14 count, total payable, the QS2 and QS3 results, the QS3 discrepancy, the
 * translated errors and the envelope header details. The validation fills it through the setters,
 * and readers use the interfaces it implements. The four is* checks all come from the one
 * submissionType field, so exactly one of them is true at any time.
 */
package paye.eoy.validator;

import com.jallevel.docValidator.ValidationResultBean;

import jalsaRia.output.IREnvelopeDetails;
import jalsaRia.output.PAYESubmissionDetails;
import jalsaRia.output.error.JalsaRiaError;

import bravavia.header.BravaViaHeaderDetails;

import hmrc.validator.HMRCValidationResultInterface;
import hmrc.validator.result.QSResult;

import java.math.BigDecimal;
import java.util.List;

import paye.eoy.types.SubmissionType;
import paye.multiyear.TaxYear;

/**
 * The result of validating a PAYE End-of-Year submission.
 */
public class PAYEValidationResultBean extends ValidationResultBean
    implements HMRCValidationResultInterface, seldenia.result.PAYEValidationResult, SubmissionInfo
{
  private static final long serialVersionUID = 1L;

  /**
   * These four fields are transient, so Java serialization drops them and a deserialized copy
   * returns null for the errors, header, envelope details and tax year.
   */
  private transient List<JalsaRiaError> jalsaRiaErrors;
  private transient BravaViaHeaderDetails bravaViaHeaderDetails;
  private transient IREnvelopeDetails irEnvelopeDetails;
  private transient TaxYear taxYear;
  /**
   * These are made with the bean and are never replaced, and neither has a setter. getQS2Result
   * and getQS3Result return these same instances on every call.
   */
  private final QSResult qs2Result = new QSResult();
  private final QSResult qs3Result = new QSResult();
  /**
   * Null until it is set, and PAYEValidationResultGenerator then leaves out the QS3Discrepancy
   * element.
   */
  private BigDecimal qs3MonetaryDiscrepancy;
  /**
   * Null means no type was ever set, which is the case isUnknownSubmissionType reports.
   */
  private SubmissionType submissionType;
  private int p14Count;
  private double totalPayable;

  @Override
  public List<JalsaRiaError> getJalsaRiaErrors() {
    return jalsaRiaErrors;
  }

  @Override
  public void setJalsaRiaErrors(List<JalsaRiaError> jalsaRiaErrors) {
    this.jalsaRiaErrors = jalsaRiaErrors;
  }

  @Override
  public QSResult getQS2Result() {
    return qs2Result;
  }

  @Override
  public QSResult getQS3Result() {
    return qs3Result;
  }

  @Override
  public BigDecimal getQS3MonetaryDiscrepancy() {
    return qs3MonetaryDiscrepancy;
  }

  public void setQS3MonetaryDiscrepancy(BigDecimal qs3MonetaryDiscrepancy) {
    this.qs3MonetaryDiscrepancy = qs3MonetaryDiscrepancy;
  }

  @Override
  public BravaViaHeaderDetails getBravaViaHeaderDetails() {
    return bravaViaHeaderDetails;
  }

  @Override
  public void setBravaViaHeaderDetails(BravaViaHeaderDetails bravaViaHeaderDetails) {
    this.bravaViaHeaderDetails = bravaViaHeaderDetails;
  }

  @Override
  public IREnvelopeDetails getIrEnvelopeDetails() {
    return irEnvelopeDetails;
  }

  @Override
  public void setIrEnvelopeDetails(IREnvelopeDetails irEnvelopeDetails) {
    this.irEnvelopeDetails = irEnvelopeDetails;
  }

  @Override
  public int getP14Count() {
    return p14Count;
  }

  public void setP14Count(int p14Count) {
    this.p14Count = p14Count;
  }

  @Override
  public SubmissionType getSubmissionType() {
    return submissionType;
  }

  public void setSubmissionType(SubmissionType submissionType) {
    this.submissionType = submissionType;
  }

  @Override
  public double getTotalPayable() {
    return totalPayable;
  }

  public void setTotalPayable(double totalPayable) {
    this.totalPayable = totalPayable;
  }

  @Override
  public boolean isP35Part() {
    return submissionType == SubmissionType.P35PART;
  }

  @Override
  public boolean isP14Part() {
    return submissionType == SubmissionType.P14PART;
  }

  @Override
  public boolean isComplete() {
    return submissionType == SubmissionType.COMPLETE;
  }

  /**
   * True only while submissionType is null, so together with the three checks above exactly one of
   * the four holds.
   */
  @Override
  public boolean isUnknownSubmissionType() {
    return submissionType == null;
  }

  /**
   * No submission details are collected for PAYE submissions.
   */
  @Override
  public PAYESubmissionDetails getPayeSubmissionDetails() {
    return null;
  }

  @Override
  public TaxYear getTaxYear() {
    return taxYear;
  }

  public void setTaxYear(TaxYear taxYear) {
    this.taxYear = taxYear;
  }

  /**
   * The error count prints 0 when no error list was set. The envelope details and the total
   * payable are not included.
   */
  @Override
  public String toString() {
    return "PAYEValidationResult [taxYear=" + taxYear + ", submissionType=" + submissionType + ", p14Count=" + p14Count
        + ", QS2=" + qs2Result + ", QS3=" + qs3Result + ", QS3 discrepancy=" + qs3MonetaryDiscrepancy + ", errors=" + (jalsaRiaErrors == null ? 0 : jalsaRiaErrors.size())
        + ", header=" + bravaViaHeaderDetails + "]";
  }
}
