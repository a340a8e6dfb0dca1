/*
 * Holds a nested enum with the single constant ERROR.
 */
package unnamed;

public final class ErrorTypes {
  public enum ErrorType {
    ERROR;
  }
}
