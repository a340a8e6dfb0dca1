/*
 * Kotlin function type that takes four arguments of separate types and returns R.
 */
package unnamed;

import kotlin.Function;

public interface QuadFunction<P1, P2, P3, P4, R> extends Function<R> {

  R apply(P1 arg0, P2 arg1, P3 arg2, P4 arg3);
}
