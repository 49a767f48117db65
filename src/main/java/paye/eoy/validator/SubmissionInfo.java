/*
 * Package-private view of a submission's type, P14 count and total payable, plus flags for which
 * parts it contains.
 */
package paye.eoy.validator;

import paye.eoy.types.SubmissionType;

interface SubmissionInfo
{
  public SubmissionType getSubmissionType();
  public int getP14Count();
  public double getTotalPayable();
  public boolean isP35Part();
  public boolean isP14Part();
  public boolean isComplete();
  public boolean isUnknownSubmissionType();
}
