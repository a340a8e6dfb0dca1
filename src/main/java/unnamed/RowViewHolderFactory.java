package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RowViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared constructor reference that makes a RowViewHolder for each parent ViewGroup. Arity 1
     * is its one argument.
     */
    public static final RowViewHolderFactory INSTANCE = new RowViewHolderFactory(1, RowViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object o) {
        ViewGroup viewGroup = (ViewGroup) o;
        return new RowViewHolder(viewGroup);
    }

    public RowViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
