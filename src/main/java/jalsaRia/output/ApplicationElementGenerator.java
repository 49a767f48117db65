package jalsaRia.output;

import java.util.List;

import org.jdom.Element;

/**
 * Interface that defines Elements to be included in the output of the ERIC response generation
 * 
 */
public interface ApplicationElementGenerator
{

    /**
     * Generate a list of elements
     * 
     * @param p Parameters that configure the response
     * @return List of Element ready to be added to the output
     */
    public List<Element> generate(JalsaRiaParams p);

}
