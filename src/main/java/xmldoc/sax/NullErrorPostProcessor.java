package xmldoc.sax;

import xmldoc.DocumentError;

/**
 * Shared do-nothing post-processor. Scheduled errors keep whatever XPath they already have.
 */
public class NullErrorPostProcessor implements DocumentErrorPostProcessor {

   public static final NullErrorPostProcessor INSTANCE = new NullErrorPostProcessor();
   
   private NullErrorPostProcessor() {
   }

   public void scheduleErrorForProcessing(DocumentError error, FixupType type) {
   }

   /**
    * Ignores the error instead of scheduling it for processing
    * @param error error which should be fixed up
    */
   public void scheduleErrorForProcessing(DocumentError error) {
   }

}
