/*
 * Function reference to the ActionViewHolder constructor that takes a ViewGroup, shared as the
 * singleton INSTANCE. Each invoke builds a new holder for the given parent. The constructor
 * arguments only describe the reference: arity 1, plus its owner, name and signature.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemViewHolderFactory2 extends FunctionReferenceImpl implements Function1<ViewGroup, ActionViewHolder> {
    public static final ItemViewHolderFactory2 INSTANCE = new ItemViewHolderFactory2(1, ActionViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override // kotlin.jvm.functions.Function1
    public final ActionViewHolder invoke(ViewGroup viewGroup) {
        return new ActionViewHolder(viewGroup);
    }

    public ItemViewHolderFactory2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
