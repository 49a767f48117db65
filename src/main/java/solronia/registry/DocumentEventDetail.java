package solronia.registry;

/**
 * <p><code>DocumentEventDetail</code> is an abstraction of the detail
 * reported or computed at XML document processing execution-time using which one
 * may extract or compute values in the processing of a rule or element 
 * processor upon event generation.</p>
 *
 */
public interface DocumentEventDetail 
{
}
