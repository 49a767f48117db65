package processingError;

/**
 * The component (decoder, rule or mapper) that produced an error or can act on it.
 */
public interface ErrorProcessor {
  String getName();
}
