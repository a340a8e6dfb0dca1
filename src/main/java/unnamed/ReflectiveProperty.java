/*
 * Base class on s67 whose computeReflected returns the object itself and whose c forwards to the
 * j56 that getReflected yields. Its constructors pass either 0, or the receiver, owner, name,
 * signature and flags, to s67.
 */
package unnamed;

public abstract class ReflectiveProperty extends s67 implements j56 {
    public ReflectiveProperty() {
        super(0);
    }

    @Override
    public final b56 computeReflected() {
        if9.a.getClass();
        return this;
    }

    @Override
    public final void c() {
        ((j56) getReflected()).c();
    }

    @Override
    public final Object invoke(Object obj) {
        ((r67) this).c();
        throw null;
    }

    public ReflectiveProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
