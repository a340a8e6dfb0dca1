/*
 * Passes the given two-argument function unchanged to Function2Wrapper and adds no behavior.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SuspendLambdaWrapper extends Function2Wrapper {
   public SuspendLambdaWrapper(Function2 block) {
      super(block);
   }
}
