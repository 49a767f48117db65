package xmldoc.sax;

import xmldoc.DocumentError;

/**
 * Lets an exception decoder defer completing an error until later parse events.
 */
public interface DocumentErrorPostProcessor {

   /**
    * Allows an error to be scheduled for processing when the next start tag has been seen
    * @param error error which should be fixed up
    */
   public void scheduleErrorForProcessing(DocumentError error);
   
   /**
    * Allows an error to be scheduled for processing with a specific type of fixup
    * @param error error which should be fixed up
    * @param type type of fixup which determines how long the error stays scheduled
    */
   public void scheduleErrorForProcessing(DocumentError error, FixupType type);
   
   /**
    * In DocumentHandlerImpl2 both kinds are filled in at the next start tag. UntilEndElement ones
    * are also dropped, unfilled, at any end tag.
    */
   public enum FixupType {UntilStartElement, UntilEndElement};
   
}
