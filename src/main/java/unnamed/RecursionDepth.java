/*
 * Closeable depth counter; close decrements it, and closing at depth zero is reported as a
 * mismatch through AssertionHelper.
 */
package unnamed;

import java.io.Closeable;

public final class RecursionDepth implements Closeable {
   public static final MidThreadLocal instance = new MidThreadLocal();
   public int depth = 0;

   public void close() {
      int current = this.depth;
      if(current > 0) {
         this.depth = current - 1;
      } else {
         AssertionHelper.fail("Mismatched calls to RecursionDepth (possible error in core library)");
      }
   }
}
