package solronia.registry;

/**
 * A null detail
 *
 *
 */

public class NullEventDetail implements DocumentEventDetail
{
	/**
	 * Shared detail for start and end document events; the private constructor keeps it single.
	 */
	private static  DocumentEventDetail instance =new NullEventDetail();
	private NullEventDetail() {
		
	}
	
	/**
	 * Singleton representing a Null DocumentEventDetail
	 * 
	 */
    public static  DocumentEventDetail instance () {
    	return instance;
    }
}
