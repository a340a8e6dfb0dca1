/*
 * A q2 of Float that also implements RandomAccess and lr8; its constructor passes false to q2.
 */
package unnamed;

import java.util.RandomAccess;

public final class d84 extends q2<Float> implements RandomAccess, lr8 {

  protected d84() {
    super(false);
  }

  public final void f(float value) {
    throw null;
  }

  public final void g(int index) {
    throw null;
  }

}
