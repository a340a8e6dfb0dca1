/*
 * Observable2 whose get always returns UuidGenerator2.INSTANCE; the nested Holder keeps one shared
 * instance, created when Holder is first used.
 */
package unnamed;

public final class ConstantSupplier2 implements Observable2 {
    @Override
    public final Object get() {
        return UuidGenerator2.INSTANCE;
    }

    public static final class Holder {
        public static final ConstantSupplier2 INSTANCE = new ConstantSupplier2();
    }
}
