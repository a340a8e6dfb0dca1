/*
 * Writes a String item by passing it to the target ValueEncoder3's writeName. Both arguments are
 * cast without any check.
 */
package unnamed;

import java.io.IOException;

public final class StringEncoder implements ItemRenderer {
  @Override
  public final void write(Object obj, Object obj2) throws IOException {
    String str = (String) obj;
    ((ValueEncoder3) obj2).writeName(str);
  }
}
