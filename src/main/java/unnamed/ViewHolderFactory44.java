/*
 * Kotlin function reference to the ItemViewHolder constructor that takes a ViewGroup; invoking it
 * builds a new holder for the given parent.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory44 extends FunctionReferenceImpl implements Function1 {

    /**
     * Shared instance. Arity 1 and the JVM descriptor identify the referenced constructor.
     */
    public static final ViewHolderFactory44 FACTORY = new ViewHolderFactory44(1, ItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory44(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // An argument that is not a ViewGroup fails with ClassCastException.
        return new ItemViewHolder(((ViewGroup)arg));
    }
}
