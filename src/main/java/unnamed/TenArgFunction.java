/*
 * Typed marker for a ten-parameter function returning R; declares no members.
 */
package unnamed;

import kotlin.Function;

public interface TenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends Function<R> {
}
