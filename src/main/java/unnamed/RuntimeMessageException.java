package unnamed;

/**
 * Carries only a message. No cause is passed to RuntimeProcessingException.
 */
public final class RuntimeMessageException extends RuntimeProcessingException {
  public RuntimeMessageException(String message) {
    super(message);
  }
}
