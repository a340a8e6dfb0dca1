/*
 * Kotlin function reference to the ClickOwner constructor that takes a ViewGroup, shared through
 * INSTANCE so it can serve as a factory value.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ClickOwnerFactory extends FunctionReferenceImpl implements Function1 {
    public static final ClickOwnerFactory INSTANCE = new ClickOwnerFactory(1, ClickOwner.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ClickOwnerFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        ViewGroup viewGroup = (ViewGroup) o;
        // Throws NullPointerException on a null parent before any holder is built.
        viewGroup.getClass();
        return new ClickOwner(viewGroup);
    }
}
