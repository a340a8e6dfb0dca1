/*
 * Function reference to FineItemViewHolder's constructor, shared as INSTANCE, that builds one
 * holder per parent ViewGroup passed in. Arity 1 matches the single ViewGroup argument.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FineItemViewHolderFactory extends FunctionReferenceImpl implements Function1 {

    public static final FineItemViewHolderFactory INSTANCE = new FineItemViewHolderFactory(1, FineItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup group = (ViewGroup) obj;
        // Throws NullPointerException on a null parent before the holder is built.
        group.getClass();
        return new FineItemViewHolder(group);
    }

    public FineItemViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
