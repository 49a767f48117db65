package jalsaRia.output;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorBean;
import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.translator.CompositeErrorTranslator;
import jalsaRia.output.translator.EricErrorTranslator;
import jalsaRia.output.translator.TranslationContext;
import jalsaRia.output.translator.genericerror.GenericErrorMapper;
import jalsaRia.output.translator.mapper.ErrorMapper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import processingError.ProcessingError;

/**
 * Public interface for translating ProcessingError objects into JalsaRiaError objects. This is a Facade Pattern over the
 * CompositeErrorTranslator which performs the translation. This class can initialise the ErrorMappings from a supplied base
 * package and defines a default JalsaRiaErrorFactory which is hidden from the client code.
 * 
 */
public class JalsaRiaErrorMapper
{
    /**
     * All mapper registration is delegated to this translator.
     */
    private final CompositeErrorTranslator xlator;
    /**
     * Filters run in the order they were added.
     */
    private final List<EricErrorFilter> errorFilters = new LinkedList<EricErrorFilter>();
    private final JalsaRiaErrorFactory ereFactory;

    /**
     * Constructor
     * 
     * @param params
     * @param ereFactory
     */
    public JalsaRiaErrorMapper(JalsaRiaParams params, JalsaRiaErrorFactory ereFactory)
    {
        // The translator is built from params before any mapper is added.
        xlator = new CompositeErrorTranslator(params);
        // Without a supplied factory, each translated error becomes an JalsaRiaErrorBean built
        // from the same four arguments.
        if (ereFactory == null)
        {
            ereFactory = new JalsaRiaErrorFactory()
            {
                @Override
                public JalsaRiaError createJalsaRiaError(ERErrorDetail errorDetail, ProcessingError pe,
                    TranslationContext context, ErrorMapper em)
                {
                    return new JalsaRiaErrorBean(errorDetail, pe, context, em);
                }
            };
        }
        this.ereFactory = ereFactory;
    }

    /**
     * Add an ErrorMapper in the chain (see Chain Of Responsibility pattern)
     * 
     * @param em
     */
    public void addErrorMapper(ErrorMapper em)
    {
        // Every mapper is registered with the factory chosen in the constructor, so all mapped
        // errors come from one factory.
        xlator.addErrorMapper(em, ereFactory);
    }

    /**
     * Add Mappers from all matching classes in a specific package
     * 
     * @param basePackageName
     */
    public void addErrorMappers(final String basePackageName)
    {
        xlator.addErrorMappers(basePackageName, ereFactory);
    }

    /**
     * Add a type of GenericErrorMapper in the chain (see Chain Of Responsibility pattern)
     * 
     * @param mapper
     */
    public void addGenericMapper(GenericErrorMapper mapper)
    {
        xlator.addGenericMapper(mapper);
    }

    /**
     * Add all of the GenericErrorMappers from a specific package
     * 
     * @param basePackageName
     */
    public void addGenericMappers(final String basePackageName)
    {
        xlator.addGenericMappers(basePackageName);
    }

    /**
     * Add a filter to be applied after the translation stage
     * 
     * @param filter
     */
    public void addEricErrorFilter(final EricErrorFilter filter)
    {
        errorFilters.add(filter);
    }

    /**
     * Convert a list of ProcessingErrors to ER format using the configured Mappers
     * 
     * @param errors - list of errors to be converted
     * @param context - information on the application/organisation specific attributes
     * @return list of errors ready for ER output
     */
    public List<JalsaRiaError> mapProcessingErrors(List<ProcessingError> errors, TranslationContext context)
    {
        List<JalsaRiaError> result = new ArrayList<JalsaRiaError>(errors.size());
        for (ProcessingError error : errors)
        {
            JalsaRiaError jalsaRiaError = mapProcessingError(error, context);
            // Null results and the DO_NOT_MAP marker, compared by identity, are dropped, so the
            // result can be shorter than the input.
            if (jalsaRiaError != null && jalsaRiaError != EricErrorTranslator.DO_NOT_MAP)
            {
                result.add(jalsaRiaError);
            }
        }

        // Pass the list of ER formatted errors through any additional filters;
        for (EricErrorFilter ericErrorFilter : errorFilters)
        {
            // Each filter receives the previous filter's output and may return a different list;
            // what the last filter returns is what the caller gets.
            result = ericErrorFilter.filterErrors(result);
        }

        return result;
    }

    /**
     * Map an individual ProcessingError to ER format using the configured mappers.
     * 
     * @param processingError - error to be converted
     * @param context - information on the application/organisation specific attributes
     * @return error object ready for ER output
     */
    public JalsaRiaError mapProcessingError(ProcessingError processingError, TranslationContext context)
    {
        // Returns the raw translation, which may be null or DO_NOT_MAP; filters are not applied
        // here.
        return xlator.translateError(processingError, context);
    }

}
