package unnamed;

/**
 * Carries only a message. No cause is passed to ProcessingException.
 */
public final class MessageException extends ProcessingException {
  public MessageException(String message) {
    super(message);
  }
}
