/*
 * Subclass of SignInCallbacksStub that only passes its message to the superclass constructor.
 */
package unnamed;

public class ExceptionWithMessage extends SignInCallbacksStub {
  public ExceptionWithMessage(String message) {
    super(message);
  }

}
