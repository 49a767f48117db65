package jalsaRia.output;

import com.jallevel.docValidator.PostValidationDelegate;

import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.translator.TranslationContext;
import jalsaRia.output.translator.mapper.ErrorMapper;

import java.io.Writer;
import java.util.List;

import processingError.ProcessingError;

/**
 * Post-validation delegate that maps the processing errors to response errors (JalsaRiaErrorMapper)
 * and writes the response (JalsaRiaGenerator) to the output, when there is one.
 */
public abstract class JalsaRiaPostValidationDelegate implements PostValidationDelegate
{
    private final JalsaRiaParams responseParams;
    private final Writer output;
    private final JalsaRiaGenerator generator;
    /**
     * Created on first use, because its error factory comes from createJalsaRiaErrorFactory,
     * which subclasses may only be ready to answer after construction.
     */
    private JalsaRiaErrorMapper errorMapper;
    private TranslationContext translationContext;

    public JalsaRiaPostValidationDelegate(JalsaRiaParams responseParams, Writer output)
    {
        this.responseParams = responseParams;
        this.output = output;
        this.generator = new JalsaRiaGenerator(responseParams);
    }

    public void addResponseGenerator(ResponseElementGenerator generator)
    {
        this.generator.addResponseGenerator(generator);
    }

    protected JalsaRiaErrorMapper getErrorMapper()
    {
        if (errorMapper == null)
        {
            errorMapper = new JalsaRiaErrorMapper(responseParams, createJalsaRiaErrorFactory());
        }
        return errorMapper;
    }

    public void addErrorMapper(ErrorMapper mapper)
    {
        getErrorMapper().addErrorMapper(mapper);
    }

    public void addErrorMappers(String basePackageName)
    {
        getErrorMapper().addErrorMappers(basePackageName);
    }

    public void addGenericMappers(String basePackageName)
    {
        getErrorMapper().addGenericMappers(basePackageName);
    }

    public void addEricErrorFilter(EricErrorFilter filter)
    {
        getErrorMapper().addEricErrorFilter(filter);
    }

    private TranslationContext getTranslationContext()
    {
        if (translationContext == null)
        {
            translationContext = createTranslationContext();
        }
        return translationContext;
    }

    protected List<JalsaRiaError> mapErrors(List<ProcessingError> errors)
    {
        return getErrorMapper().mapProcessingErrors(errors, getTranslationContext());
    }

    public JalsaRiaError mapError(ProcessingError pe)
    {
        return getErrorMapper().mapProcessingError(pe, getTranslationContext());
    }

    /**
     * Writes the response for the errors; nothing when there is no output.
     */
    protected void generateResponse(List<JalsaRiaError> errors)
    {
        if (output != null)
        {
            generator.generateResponse(errors, output);
        }
    }

    /**
     * @return the factory of the response errors, or null for the default beans.
     */
    protected abstract JalsaRiaErrorFactory createJalsaRiaErrorFactory();

    protected abstract TranslationContext createTranslationContext();
}
