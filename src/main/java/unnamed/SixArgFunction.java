package unnamed;

import kotlin.Function;

/**
 * A six-argument function whose result type R matches kotlin.Function.
 */
public interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> extends Function<R> {
    R apply(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6);
}
