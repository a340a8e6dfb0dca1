/*
 * Factory whose get builds a new DualFractionSource on each call, taking a fresh value from the
 * first provider and then from the second.
 */
package unnamed;

public final class DualFractionSourceFactory implements Observable2 {
    public final TypedContract<FractionSource> firstProvider;
    public final TypedContract<FractionSource> secondProvider;

    public DualFractionSourceFactory(TypedContract<FractionSource> typedContract, TypedContract<FractionSource> typedContract2) {
        this.firstProvider = typedContract;
        this.secondProvider = typedContract2;
    }

    @Override // unnamed.Observable2
    public final Object get() {
        return new DualFractionSource(this.firstProvider.get(), this.secondProvider.get());
    }
}
