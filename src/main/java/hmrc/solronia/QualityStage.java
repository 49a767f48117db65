package hmrc.solronia;

/**
 * The quality stage at which an error counts: QS2 for the checks of a single return's content,
 * QS3 for the monetary cross-checks.
 */
public enum QualityStage {
	QS2, QS3
}
