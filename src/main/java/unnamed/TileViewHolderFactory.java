package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TileViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared constructor reference that builds a TileViewHolder for a given parent ViewGroup.
     * Arity 1 is its argument.
     */
    public static final TileViewHolderFactory INSTANCE = new TileViewHolderFactory(1, TileViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object o) {
        ViewGroup viewGroup = (ViewGroup) o;
        return new TileViewHolder(viewGroup);
    }

    public TileViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
