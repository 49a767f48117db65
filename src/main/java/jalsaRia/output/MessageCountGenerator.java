/*
 * Produces a one-element list holding only the MessageCount element from a wrapped
 * JDOMGeneratorList, leaving out that list's Error entries.
 */
package jalsaRia.output;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class MessageCountGenerator implements ApplicationElementGenerator {

    private final JDOMGeneratorList jdl;

    public MessageCountGenerator(final JDOMGeneratorList jdl) {
        this.jdl = jdl;
    }

    /**
     * @see jalsaRia.output.ApplicationElementGenerator#generate(jalsaRia.output.JalsaRiaParams)
     */
    @Override
    public List<Element> generate(JalsaRiaParams params) {

        List<Element> result = new ArrayList<Element>();

        // Index 0 is always MessageCount, capped by a positive error-report limit: 7 errors with
        // limit 5 gives 5.
        result.add(this.jdl.get(0));

        return result;
    }

}
