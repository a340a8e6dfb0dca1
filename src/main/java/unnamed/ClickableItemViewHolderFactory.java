/*
 * Wraps the ClickableItemViewHolder constructor as a one-argument Kotlin function reference, so
 * holders of the shared FACTORY can turn a parent ViewGroup into a new holder.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ClickableItemViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final ClickableItemViewHolderFactory FACTORY = new ClickableItemViewHolderFactory(1, ClickableItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object p0) {
        ViewGroup p02 = (ViewGroup) p0;
        // Acts as a null check: a null parent throws NullPointerException before any holder is
        // built.
        p02.getClass();
        return new ClickableItemViewHolder(p02);
    }

    public ClickableItemViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
