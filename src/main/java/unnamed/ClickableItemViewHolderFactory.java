package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class ClickableItemViewHolderFactory extends cs4 implements Function1 {
    /**
     * Shared reference to the ClickableItemViewHolder(ViewGroup) constructor, with arity 1.
     */
    public static final ClickableItemViewHolderFactory FACTORY = new ClickableItemViewHolderFactory(1, ClickableItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object p0) {
        ViewGroup p02 = (ViewGroup) p0;
        // getClass() throws NullPointerException for a null parent before any holder is built.
        p02.getClass();
        return new ClickableItemViewHolder(p02);
    }

    public ClickableItemViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
