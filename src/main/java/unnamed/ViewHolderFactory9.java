/*
 * Acts as a reusable function that builds a ViewGroupHolder from a parent ViewGroup, usable
 * wherever a factory function is expected.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory9 extends FunctionReferenceImpl implements Function1<ViewGroup, ViewGroupHolder> {
    /**
     * Shared instance; the arguments name the referenced one-parameter constructor and its JVM
     * signature.
     */
    public static final ViewHolderFactory9 INSTANCE = new ViewHolderFactory9(1, ViewGroupHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory9(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final ViewGroupHolder invoke(ViewGroup viewGroup) {
        // Builds a new holder on every call; nothing is cached.
        return new ViewGroupHolder(viewGroup);
    }
}
