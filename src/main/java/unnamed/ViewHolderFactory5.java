/*
 * Function reference to the ListItemViewHolder constructor. Invoking the shared INSTANCE with a
 * parent ViewGroup builds a new holder for that parent. The reference metadata names the
 * one-argument constructor that takes a ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory5 extends FunctionReferenceImpl implements Function1 {
    public static final ViewHolderFactory5 INSTANCE = new ViewHolderFactory5(
            1,
            ListItemViewHolder.class,
            "<init>",
            "<init>(Landroid/view/ViewGroup;)V",
            0
    );

    @Override
    public final Object invoke(Object parent) {
        // The cast throws ClassCastException if the argument is not a ViewGroup.
        ViewGroup mViewManagers = (ViewGroup) parent;
        return new ListItemViewHolder(mViewManagers);
    }

    public ViewHolderFactory5(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
