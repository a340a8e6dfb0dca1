package unnamed;

import kotlin.Function;

/**
 * Adds no methods. Only the seven parameter types are layered on kotlin.Function.
 */
public interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> extends Function<R> {
}
