/*
 * IOException with a public, mutable retryable flag that stays false until a caller sets it.
 */
package unnamed;

import java.io.IOException;

public class ApiIOException extends IOException {
  public boolean retryable;

  public ApiIOException(
      String message) {
    super(message);
  }

  public ApiIOException(
      String message,
      Throwable cause) {
    super(message, cause);
  }
}
