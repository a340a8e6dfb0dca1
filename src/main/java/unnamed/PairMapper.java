/*
 * Adapts a PairProducer to MapperFunction. apply rejects a null input via getClass, passes the
 * input to the producer and casts the result to a Pair.
 */
package unnamed;

import kotlin.Pair;

public final class PairMapper implements MapperFunction {
    public final PairProducer $mapper;

    public PairMapper(PairProducer pairProducer) {
        this.$mapper = pairProducer;
    }

    @Override
    public final Object apply(Object it) {
        it.getClass();
        return (Pair) this.$mapper.invoke(it);
    }
}
