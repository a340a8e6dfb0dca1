/*
 * Singleton function reference to the OrderViewHolder constructor. Each invoke builds a new holder
 * for the given parent ViewGroup, so the constructor can be passed wherever a Function1<ViewGroup,
 * OrderViewHolder> is expected.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactoryFive extends FunctionReferenceImpl implements Function1<ViewGroup, OrderViewHolder> {

    public static final ViewHolderFactoryFive INSTANCE = new ViewHolderFactoryFive(1, OrderViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactoryFive(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final OrderViewHolder invoke(ViewGroup viewGroup) {
        return new OrderViewHolder(viewGroup);
    }
}
