package unnamed;


import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Singleton one-argument Kotlin function that ignores its argument and returns Unit, for places
 * that require a Function1 but should do nothing.
 */
public final class NoOpConsumer extends Lambda implements Function1 {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer(1);

    @Override
    public final Object invoke(Object value) {
      // no-op
      return Unit.INSTANCE;
    }

    /**
     * INSTANCE passes 1, matching Function1's arity.
     */
    public NoOpConsumer(int arity) {
      super(arity);
    }
  }
