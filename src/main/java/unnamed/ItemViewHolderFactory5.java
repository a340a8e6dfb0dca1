/*
 * Another one-argument factory for ItemViewHolder, shared as INSTANCE: invoke takes the parent as
 * an untyped argument, casts it to ViewGroup and returns a new holder built on it.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemViewHolderFactory5 extends FunctionReferenceImpl implements Function1 {
    public static final ItemViewHolderFactory5 INSTANCE = new ItemViewHolderFactory5(1, ItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ItemViewHolderFactory5(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        ViewGroup group = (ViewGroup) o;
        return new ItemViewHolder(group);
    }
}
