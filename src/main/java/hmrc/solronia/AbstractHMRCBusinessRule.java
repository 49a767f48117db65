package hmrc.solronia;

import solronia.AbstractBusinessRule;

/**
 * Base for the business rules of HMRC submissions.
 */
public abstract class AbstractHMRCBusinessRule extends AbstractBusinessRule {
}
