/*
 * Function reference to the FineViewHolder constructor that takes a ViewGroup; INSTANCE is the one
 * shared object.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ProgressHolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final ProgressHolderFactory INSTANCE = new ProgressHolderFactory(1, FineViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ProgressHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Casts the argument to ViewGroup, throwing ClassCastException for anything else, and returns
     * a new holder on each call.
     */
    @Override
    public final Object invoke(Object object) {
        ViewGroup viewGroup = (ViewGroup) object;
        return new FineViewHolder(viewGroup);
    }
}
