/*
 * Wraps the GroupViewHolder constructor as a one-argument Kotlin function reference, shared
 * through FACTORY, that builds a new holder for each parent ViewGroup passed in.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory37 extends FunctionReferenceImpl implements Function1 {
    public static final ViewHolderFactory37 FACTORY = new ViewHolderFactory37(1, GroupViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory37(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a ViewGroup fails here with a ClassCastException.
        return new GroupViewHolder((ViewGroup) obj);
    }
}
