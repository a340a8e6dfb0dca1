/*
 * Kotlin constructor reference to ItemViewHolder12 that takes a ViewGroup, shared as INSTANCE.
 * Each invoke builds a new holder for the given parent.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory32 extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the JVM descriptor for a constructor that takes a ViewGroup describe the
     * referenced constructor.
     */
    public static final ViewHolderFactory32 INSTANCE = new ViewHolderFactory32(1, ItemViewHolder12.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory32(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        ViewGroup parent = (ViewGroup) p0;
        return new ItemViewHolder12(parent);
    }
}
