/*
 * Condition whose answer is fixed at construction: both checks return the stored flag, whatever
 * image size is given.
 */
package unnamed;

public final class ConstantPredicate implements SizeCondition {
    public final boolean value;

    public ConstantPredicate(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean isSatisfied() {
        return this.value;
    }

    @Override
    public final boolean isSatisfiedBy(ImageSize imageSize) {
        return this.value;
    }
}
