/*
 * Function reference to the GroupViewHolder constructor that takes a ViewGroup, shared as FACTORY;
 * each call builds a new holder for the given parent.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory43 extends FunctionReferenceImpl implements Function1 {
    public ViewHolderFactory43(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public static final ViewHolderFactory43 FACTORY = new ViewHolderFactory43(1, GroupViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object p1) {
        ViewGroup viewGroup = (ViewGroup) p1;
        // getClass serves as a null check, so a null parent throws NullPointerException.
        viewGroup.getClass();
        return new GroupViewHolder(viewGroup);
    }
}
