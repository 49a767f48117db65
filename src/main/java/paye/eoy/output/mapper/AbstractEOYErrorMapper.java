package paye.eoy.output.mapper;

import com.jallevel.logging.LoggerFactory;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.error.EricErrorType;
import jalsaRia.output.error.JalsaRiaErrors;
import jalsaRia.output.translator.TranslationContext;
import jalsaRia.output.translator.mapper.ErrorMapper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import paye.channel.SubmissionChannel;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

/**
 * Handles "generated sub-codes", i.e. maps such as rule BR6 which have a multiplicity of error
 * messages.
 */
public abstract class AbstractEOYErrorMapper implements ErrorMapper {

    protected static final Logger LOGGER = LoggerFactory.getLogger("paye.eoy.output.mapper");
    /**
     * Sub-code maps cached per tax year and channel, and filled on first lookup.
     */
    private final Map<List<Object>, Map<String, ERErrorDetail>> errorDetailMaps;

    private String name;

    public AbstractEOYErrorMapper() {
        errorDetailMaps = new HashMap<List<Object>, Map<String, ERErrorDetail>>();
        // setupName can be overridden, and it runs here in the constructor before subclass fields
        // are initialised.
        setupName();
    }

    protected Map<String, ERErrorDetail> getErrorDetailMap(final TranslationContext context) {
        TaxYear year = getTaxYearFromTranslationContext(context);
        SubmissionChannel channel = getSubmissionChannelFromTranslationContext(context);


        List<Object> key = Arrays.<Object>asList(year, channel);
        Map<String, ERErrorDetail> errorDetailMap = errorDetailMaps.get(key);
        if (errorDetailMap == null) {
            errorDetailMap = new HashMap<String, ERErrorDetail>();
            String[][] subCodeData = getErrorMapData(channel, year);

            // These properties may be null; buildDetail then leaves the message text unset.
            Properties messageProperties = getMessageProperties(year);

            for (String[] subCodeDataRow : subCodeData) {
                final String subCode = subCodeDataRow[0];
                final ERErrorDetail detail = buildDetail(year, subCodeDataRow, messageProperties);
                // Duplicate sub-codes are logged but not rejected, and the later row replaces the
                // earlier one.
                if (errorDetailMap.containsKey(subCode))
                    LOGGER.log(Level.SEVERE, "Duplicate sub-code in eric error mapper: " + getClass().getName());
                errorDetailMap.put(subCode, detail);
            }
            // Runs after the table rows, so a generic mapping with the same sub-code overwrites
            // the table entry.
            mergeInGenericMappings(year, errorDetailMap, messageProperties);

            // Cache the map for later lookups in the same tax year and channel
            errorDetailMaps.put(key, errorDetailMap);
        }

        return errorDetailMap;
    }

    /**
     * @param channel Built for this channel of submission
     * @param taxYear Built for this year of processing
     * @return The error data matrix as an array of rows. Each row is a String array which has
     *         the following structure: Row[0] = submissionErrorLookup Row[1] = Error Code Row[2]
     *         = BrCode Row[3] = ErrorType (optional)
     */
    protected String[][] getErrorMapData(final SubmissionChannel channel, final TaxYear taxYear) {
        // Ignores channel and year by default. The result is still cached per year and channel by
        // getErrorDetailMap.
        return getErrorMapData();
    }

    protected String[][] getErrorMapData() {
        throw new UnsupportedOperationException("Subclass must override getErrorMapData() or "
                + "getErrorMapData(final SubmissionChannel channel, final TaxYear taxYear)");
    }

    protected abstract Properties getMessageProperties(TaxYear year);


    /**
     * Use to merge in generic (or specific) sub-code mappings. The easiest way to implement this
     * is to call {@link #buildDetail(TaxYear, java.lang.String[], java.util.Properties) buildDetail}.
     */
    protected void mergeInGenericMappings(final TaxYear year,
            final Map<String, ERErrorDetail> errorDetailMap,
            final Properties messageProperties) {
        // do nothing
    }


    protected ERErrorDetail buildDetail(final TaxYear year, final String[] row,
            final Properties messageProperties) {
        // Stays null when the row has fewer than two entries. A row with exactly two entries
        // yields a detail with a locator and code but no BR code.
        ERErrorDetail detail = null;
        try {
            // DO-NOT-MAP rows share the single DO_NOT_MAP_DETAIL instance, which mapError
            // recognises by identity.
            if (row[1].equals("DO-NOT-MAP")) {
                detail = JalsaRiaErrors.DO_NOT_MAP_DETAIL;
            } else {
                detail = new ERErrorDetail();
                detail.setLocator(getLocator(year, row[0]));
                int i = 1;
                detail.setCode(row[i++]);
                String brCode = row[i++];
                detail.setBRCode(brCode);
                // The fourth column is optional; without it the error type is left unset.
                if (i < row.length)
                    detail.setErrorType(EricErrorType.fromString(row[i++]));
                if (messageProperties != null) {
                    final String text = messageProperties.getProperty(brCode);
                    // Empty or whitespace-only text is ignored, so the message text is left unset.
                    if (text != null && text.trim().length() > 0)
                        detail.setMessageText(text);
                }
            }
        } catch (final IndexOutOfBoundsException e) {
            LOGGER.log(Level.SEVERE, "Malformed data in eric error mapper: " + getClass().getName());
        }
        return detail;
    }

    public boolean isActive(final TranslationContext tc) {
        TaxYear year = getTaxYearFromTranslationContext(tc);
        // A null from getActiveTaxYears throws NullPointerException here, so mappers returning
        // null must override isActive.
        for (TaxYear activeYear : getActiveTaxYears()) {
            // Compared by identity: the context's year must be the very instance held in the
            // active list.
            if (year == activeYear) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the active Tax years as an array
     */
    protected abstract ActiveTaxYear[] getActiveTaxYears();

    /**
     * Grabs the tax year from the translation context. This can be overridden for error mappers
     * where there is no tax year.
     */
    protected TaxYear getTaxYearFromTranslationContext(TranslationContext translationContext) {
        // Throws ClassCastException unless the context is a PAYETranslationContext.
        return ((PAYETranslationContext) translationContext).getTaxYear();
    }

    /**
     * Grabs the submission channel from the translation context. This can be overridden for error
     * mappers where there is no SubmissionChannel.
     */
    protected SubmissionChannel getSubmissionChannelFromTranslationContext(TranslationContext context) {
        return ((PAYETranslationContext) context).getChannel();
    }


    protected String getLocator(final String subCode) {
        throw new UnsupportedOperationException("Subclass must override getLocator(String subCode) "
                + "or getLocator(final TaxYear taxYear, String subCode)");
    }

    /**
     * @param year The tax Year
     * @param subCode The subcode of the error we want to map
     */
    protected String getLocator(final TaxYear year, final String subCode) {
        // By default the year is ignored and the one-argument form decides the locator.
        return getLocator(subCode);
    }

    public ERErrorDetail mapError(final TranslationContext translationContext, final String ruleName,
            final String subCode) {
        if (isActive(translationContext)) {
            Map<String, ERErrorDetail> errorDetailMap = getErrorDetailMap(translationContext);
            if (errorDetailMap != null) {
                ERErrorDetail detail = errorDetailMap.get(subCode);
                if (detail != null
                        && detail != JalsaRiaErrors.DO_NOT_MAP_DETAIL
                        && detail.getMessageText().length() == 0) {
                    LOGGER.log(Level.SEVERE, "Eric response message not found: " + detail);
                }
                return detail;
            }
        }
        // Null when the mapper is inactive for the context's year. mapError also returns null for
        // a sub-code missing from the map.
        return null;
    }

    /**
     * @return A list of Sub-codes that this instance is declared as mapping.
     */
    public Set<String> getDeclaredSubcodes() {
        final Set<String> mappedCodesSet = new HashSet<String>();
        // Calls the no-argument form, so a mapper that overrides only the channel-and-year form
        // throws UnsupportedOperationException here.
        final String[][] errorMapData = getErrorMapData();

        for (String[] dataRow : errorMapData) {
            mappedCodesSet.add(dataRow[0]);
        }

        return mappedCodesSet;
    }

    public String getName() {
        return this.name;
    }

    protected void setupName() {
        this.name = this.getClass().getSimpleName();
    }
}
