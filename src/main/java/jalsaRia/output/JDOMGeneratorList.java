package jalsaRia.output;

import jalsaRia.output.error.JalsaRiaError;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.jdom.Comment;
import org.jdom.Element;

/**
 * Purpose: To implement a read-only list. It translates
 * from the List<JalsaRiaError> that is wrapped to a List<Element> using JDOM.
 */
public class JDOMGeneratorList implements List<Element> {

    /** List that is wrapped. */
    private final List<JalsaRiaError> wrappedList;

    /**
     * With the three-argument constructor absent, elements are created in no namespace.
     */
    private String namespaceURL = "";

    /** The Eric Response parameters. */
    private final JalsaRiaParams params;

    /**
     * Keeps a reference to the given list, so later changes to it show through this view.
     */
    public JDOMGeneratorList(List<JalsaRiaError> jalsaRiaErrors,
            JalsaRiaParams params) {
        this.wrappedList = jalsaRiaErrors;
        this.params = params;
    }

    /**
     * @param jalsaRiaErrors the list to wrap.
     * @param namespaceURL the namespace URL to use on the Elements that are added.
     * @param params the Eric Response parameters.
     */
    public JDOMGeneratorList(List<JalsaRiaError> jalsaRiaErrors,
            String namespaceURL,
            JalsaRiaParams params) {
        this.wrappedList = jalsaRiaErrors;
        this.namespaceURL = namespaceURL;
        this.params = params;
    }

    /* (non-Javadoc)
     * @see java.util.List#size()
     */
    public int size() {
        // One more than the error count, because index 0 is the MessageCount element. For example,
        // 3 errors give a size of 4.
        return this.wrappedList.size() + 1;
    }

    /* (non-Javadoc)
     * @see java.util.List#get(int)
     */
    public Element get(int i) {

        // Each call builds a new, unattached Element. Index 0 is MessageCount, and index i maps to
        // error i - 1.
        if (i == 0) {
            Element element = new Element("MessageCount", this.namespaceURL);
            int size = this.wrappedList.size();

            // Add on the impact of the errors to report limit
            if (this.params.getMaxErrorsToReport() > 0) {
                if (size > this.params.getMaxErrorsToReport()) {
                    size = this.params.getMaxErrorsToReport();
                }
            }

            element.setText(Integer.toString(size));
            return element;
        }

        JalsaRiaError ere = this.wrappedList.get(i - 1);

        return buildJDOMTree(ere);

    }

    /*
     * Builds the Error element for a single JalsaRiaError.
     */
    private Element buildJDOMTree(JalsaRiaError ere) {

        Element errorElement = new Element("Error", this.namespaceURL);

        
        if (this.params.getOutputExtraDetails()) {
            List<String> messages = ere.generateExtraDetailMessages();
            if (messages != null) {
                for(final String message: messages) {
                    // XML comments may not contain "--" or end in "-". The second pass catches pairs
                    // left by odd runs: "---" becomes "\-\--" and then "\-\-\-". A text that still
                    // ends in "-" gets a trailing space.
                    String comment = message.replace("--", "\\-\\-").replace("--", "-\\-");
                    errorElement.addContent(new Comment(comment.endsWith("-") ? comment + " " : comment));
                }
            }
        }
        
        
        // Any extra-detail comments come first, followed by RaisedBy, Number, Type, Text and
        // Location in this order.
        addRaisedBy(errorElement);

        addNumber(ere, errorElement);

        addType(ere, errorElement);

        addText(ere, errorElement);

        addLocation(ere, errorElement);

        return errorElement;
    }

    private void addLocation(JalsaRiaError ere, Element errorElement) {

        Element location = new Element("Location", this.namespaceURL);

        String locationString = ere.getLocator();

        location.addContent(locationString);

        errorElement.addContent(location);
    }

    private void addText(JalsaRiaError ere, Element errorElement) {
        Element text = new Element("Text", this.namespaceURL);

        text.addContent(ere.getMessageText());

        errorElement.addContent(text);
    }

    private void addType(JalsaRiaError ere, Element errorElement) {
        Element type = new Element("Type", this.namespaceURL);

        type.addContent(ere.getErrorType().toString());

        errorElement.addContent(type);
    }

    private void addNumber(JalsaRiaError ere, Element errorElement) {
        Element number = new Element("Number", this.namespaceURL);

        number.addContent(ere.getCode());

        errorElement.addContent(number);
    }

    private void addRaisedBy(Element errorElement) {
        Element raisedBy = new Element("RaisedBy", this.namespaceURL);

        raisedBy.addContent(getRaisedBy());

        errorElement.addContent(raisedBy);
    }

    /**
     * Taken from getRaisedBy(), which is separate from getBravaViaRaisedBy() used for the envelope
     * error.
     */
    public String getRaisedBy() {
        return this.params.getRaisedBy();
    }

    /**
     * Standard clear call made on the underlying wrapped list.
     *
     * @see java.util.List#clear()
     */
    public void clear() {
        this.wrappedList.clear();
    }

    /**
     * Standard isEmpty call made on the underlying wrapped list.
     *
     * @see java.util.List#isEmpty()
     */
    public boolean isEmpty() {
        // Reflects only the wrapped list, so this can be true while size() is 1.
        return this.wrappedList.isEmpty();
    }

    /**
     * Standard toArray call made on the underlying wrapped list.
     *
     * @see java.util.List#toArray()
     */
    public Object[] toArray() {
        // Returns the wrapped JalsaRiaError objects, not Elements, and leaves out the
        // MessageCount entry.
        return this.wrappedList.toArray();
    }

    /**
     * Not implemented. Does nothing but returns -1.
     *
     * @see java.util.List#indexOf(java.lang.Object)
     */
    public int indexOf(Object o) {
        return -1;
    }

    /**
     * Not implemented. Does nothing but returns -1.
     *
     * @see java.util.List#lastIndexOf(java.lang.Object)
     */
    public int lastIndexOf(Object o) {
        return -1;
    }

    /**
     * Not implemented. Does nothing but returns false.
     *
     * @see java.util.List#contains(java.lang.Object)
     */
    public boolean contains(Object o) {
        return false;
    }

    /**
     * Not implemented. Does nothing but returns false.
     *
     * @see java.util.List#remove(java.lang.Object)
     */
    public boolean remove(Object o) {
        return false;
    }

    /**
     * Not implemented. Does nothing but returns false.
     *
     * @see java.util.List#containsAll(java.util.Collection)
     */
    public boolean containsAll(Collection<?> c) {
        return false;
    }

    /**
     * Not implemented. Does nothing but returns false.
     *
     * @see java.util.List#removeAll(java.util.Collection)
     */
    public boolean removeAll(Collection<?> c) {
        return false;
    }

    /**
     * Not implemented. Does nothing but returns false.
     *
     * @see java.util.List#retainAll(java.util.Collection)
     */
    public boolean retainAll(Collection<?> c) {
        return false;
    }

    /* (non-Javadoc)
     * @see java.util.List#remove(int)
     */
    public Element remove(final int i) {
        throw new UnsupportedOperationException("Read-only list. Cannot remove items.");
    }

    /**
     * @see java.util.List#add(int, java.lang.Object)
     */
    public void add(int index, Element element) {
        throw new UnsupportedOperationException("Read-only list. Cannot add items.");
    }

    /* (non-Javadoc)
     * @see java.util.List#iterator()
     */
    public Iterator<Element> iterator() {
        // Iteration is unsupported, so for-each loops fail. Access goes through size() and
        // get(int).
        throw new UnsupportedOperationException("implement me!");
    }


    /* (non-Javadoc)
     * @see java.util.List#subList(int, int)
     */
    public List<Element> subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException("implement me!");
    }

    /**
     *@see java.util.List#listIterator()
     */
    public ListIterator<Element> listIterator() {
        throw new UnsupportedOperationException("implement me!");
    }


    /**
     *
     * @see java.util.List#listIterator(int)
     */
    public ListIterator<Element> listIterator(int index) {
        throw new UnsupportedOperationException("implement me!");
    }

    /**
     * @see java.util.List#set(int, java.lang.Object)
     */
    public Element set(int index, Element element) {
        throw new UnsupportedOperationException("Read-only list. Cannot set items.");
    }


    /**
     * @see java.util.List#addAll(int, java.util.Collection)
     */
    public boolean addAll(int index, Collection<? extends Element> c) {
        throw new UnsupportedOperationException("Read-only list. Cannot add items.");
    }


    /**
     * @see java.util.List#addAll(java.util.Collection)
     */
    public boolean addAll(Collection<? extends Element> c) {
        throw new UnsupportedOperationException("Read-only list. Cannot add items.");
    }

    /**
     * @see java.util.List#add(java.lang.Object)
     */
    public boolean add(Element e) {
        throw new UnsupportedOperationException("Read-only list. Cannot add items.");
    }

    /**
     * @see java.util.List#toArray(T[])
     */
    public <T> T[] toArray(T[] a) {
        throw new UnsupportedOperationException("implement me!");
    }


}
