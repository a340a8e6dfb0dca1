/*
 * Throws IllegalArgumentException whose text is message with arg's string form appended.
 */
package unnamed;

public final class ArgumentErrors {

  public static void illegalArgument(final Object arg, final String message) {
    throw new IllegalArgumentException(new StringBuilder(message).append(arg).toString());
  }

}
