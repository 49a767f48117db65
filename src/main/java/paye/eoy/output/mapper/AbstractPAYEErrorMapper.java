package paye.eoy.output.mapper;

import java.util.Collections;
import java.util.Map;
import java.util.Properties;

import paye.channel.SubmissionChannel;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;
import paye.tolerances.ToleranceSource;

/**
 * Base of the PAYE error mappers: message texts from MessagePropertyFactory, and the tolerance of
 * each sub code by tax year and channel.
 */
public abstract class AbstractPAYEErrorMapper extends AbstractEOYErrorMapper implements ToleranceSource {

    /**
     * The tolerances of this mapper's sub codes; none by default, so every sub code is TYPE_1.
     */
    protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
        return Collections.emptyMap();
    }

    @Override
    public Tolerance getTolerance(TaxYear taxYear, SubmissionChannel submissionChannel, String errorCode) {
        Tolerance tolerance = getTolerances(taxYear, submissionChannel).get(errorCode);
        return tolerance == null ? Tolerance.TYPE_1 : tolerance;
    }

    @Override
    protected Properties getMessageProperties(TaxYear year) {
        return MessagePropertyFactory.getInstance(year);
    }
}
