/*
 * Transformer whose transform casts its input to a list and returns null. A helper joins two
 * strings and adds a trailing separator.
 */
package unnamed;

import java.util.List;

public final class ConcatFunction implements Transformer {

  /**
   * The result is base, then value, then separator. For example, ('/', "a", "b") gives "a/b/".
   */
  public static String appendWithSeparator(char separator, String base, String value) {
    StringBuilder stringBuilder = new StringBuilder(base);
    stringBuilder.append(value);
    stringBuilder.append(separator);
    return stringBuilder.toString();
  }

  @Override
  public Object transform(Object t) {
    List<String> list = (List) t;
    Dialogs.Companion companion = Dialogs.companion;
    return null;
  }
}
