/*
 * Appends text, then value, to the builder and returns its whole contents. For example, builder
 * "a", text "n=" and value 5 give "an=5".
 */
package unnamed;

public final class TextAppender2 {
   public static String appendLabelAndValue(int value, String text, StringBuilder builder) {
      builder.append(text);
      builder.append(value);
      return builder.toString();
   }
}
