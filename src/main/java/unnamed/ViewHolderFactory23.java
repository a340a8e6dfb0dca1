/*
 * Function reference to the ExtraServicesHolder constructor that takes a ViewGroup, shared as one
 * INSTANCE; each call builds a new holder for the given parent.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory23 extends FunctionReferenceImpl implements Function1 {
    /**
     * The arity 1, the owner class and the JVM signature describe the referenced constructor to
     * Kotlin's reflection.
     */
    public static final ViewHolderFactory23 INSTANCE = new ViewHolderFactory23(1, ExtraServicesHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory23(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        ViewGroup viewGroup = (ViewGroup) o;
        return new ExtraServicesHolder(viewGroup);
    }
}
