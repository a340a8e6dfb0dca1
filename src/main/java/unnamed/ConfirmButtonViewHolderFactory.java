/*
 * Kotlin function reference of arity one to the ConfirmButtonViewHolder constructor, shared
 * through INSTANCE; invoke builds a new holder for each parent ViewGroup passed in.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConfirmButtonViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final ConfirmButtonViewHolderFactory INSTANCE = new ConfirmButtonViewHolderFactory(1, ConfirmButtonViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ConfirmButtonViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        ViewGroup viewGroup = (ViewGroup) o;
        // getClass serves as a null check: a null parent fails here with NullPointerException.
        viewGroup.getClass();
        return new ConfirmButtonViewHolder(viewGroup);
    }
}
