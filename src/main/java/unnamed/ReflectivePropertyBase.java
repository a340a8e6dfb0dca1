/*
 * Base for property references that can also be called as Function0. invoke() returns getValue(),
 * which each subclass supplies, and computeReflected returns the reference itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class ReflectivePropertyBase extends SyntheticPropertyReference implements ValueReference, Function0 {
    public ReflectivePropertyBase() {
    }

    @Override
    public final IValueReference computeReflected() {
        // This call only dereferences the factory and fails if it is null.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return getValue();
    }

    public abstract Object getValue();

    public ReflectivePropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
