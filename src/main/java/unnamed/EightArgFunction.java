package unnamed;

import kotlin.Function;

import java.io.Serializable;

/**
 * Eight-argument variant. Only the last argument is typed, as Serializable.
 */
public interface EightArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> extends Function<R> {
    Object invoke8(
            Object arg1,
            Object arg2,
            Object arg3,
            Object arg4,
            Object arg5,
            Object arg6,
            Object arg7,
            Serializable arg8);
}
