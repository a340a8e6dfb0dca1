/*
 * Singleton provider whose get returns the value held by a LazyCache built around an
 * EdpbServiceFlag, cast to Validatable.
 */
package unnamed;

public final class ValidatableSupplier implements InstanceProvider {
    public static final ValidatableSupplier INSTANCE = new ValidatableSupplier();

    public final LazyValues.LazyCache provider;

    public ValidatableSupplier() {
        EdpbServiceFlag edpbServiceFlag = new EdpbServiceFlag();
        this.provider = new LazyValues.LazyCache<>(edpbServiceFlag);
    }

    @Override
    public final Object get() {
        return (Validatable) this.provider.value;
    }
}
