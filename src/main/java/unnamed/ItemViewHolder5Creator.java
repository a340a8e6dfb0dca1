package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to the ItemViewHolder5 constructor, shared through INSTANCE.
 */
public final class ItemViewHolder5Creator extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        ViewGroup group = (ViewGroup) p0;
        // A null parent throws NullPointerException before any holder is built.
        group.getClass();
        return new ItemViewHolder5(group);
    }

    public static final ItemViewHolder5Creator INSTANCE = new ItemViewHolder5Creator(1, ItemViewHolder5.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ItemViewHolder5Creator(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
