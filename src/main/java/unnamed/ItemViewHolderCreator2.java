/*
 * Stands in as a Kotlin function reference to SimpleViewHolder's constructor: callers pass
 * INSTANCE where a one-argument function is wanted, and each invoke builds a new holder for its
 * parent.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemViewHolderCreator2 extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared Function1 that wraps the SimpleViewHolder(ViewGroup) constructor, arity 1.
     */
    public static final ItemViewHolderCreator2 INSTANCE = new ItemViewHolderCreator2(1, SimpleViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ItemViewHolderCreator2(int arity, Class owner, String name, String signature, int flags) {
        // FunctionReferenceImpl keeps these to compare references by owner, name and signature.
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-ViewGroup argument throws ClassCastException.
        ViewGroup viewGroup = (ViewGroup) obj;
        // Rejects a null parent with NullPointerException before construction.
        viewGroup.getClass();
        return new SimpleViewHolder(viewGroup);
    }
}
