package unnamed;

/**
 * Five-argument function returning R; the call method is invoke2.
 */
public interface FiveArgFunction<P1, P2, P3, P4, P5, R> extends kotlin.Function<R> {
    /**
     * Calls the function
     *
     * @return the R
     */
    R invoke2(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5);
}
