/*
 * Singleton function reference to the PaymentMethodViewHolder constructor. Each invoke creates a
 * new holder for the given parent ViewGroup, so the constructor can be handed wherever a
 * Function1<ViewGroup, PaymentMethodViewHolder> is expected.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactoryFour extends FunctionReferenceImpl implements Function1<ViewGroup, PaymentMethodViewHolder> {

    public static final ViewHolderFactoryFour INSTANCE = new ViewHolderFactoryFour(1, PaymentMethodViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactoryFour(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final PaymentMethodViewHolder invoke(ViewGroup viewGroup) {
        return new PaymentMethodViewHolder(viewGroup);
    }
}
