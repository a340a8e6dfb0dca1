/*
 * Three-argument Kotlin function type whose invoke3 takes the three arguments and returns R.
 */
package unnamed;

public interface TriFunction<P1, P2, P3, R> extends kotlin.Function<R> {
    R invoke3(P1 p1, P2 p2, P3 p3);
}
