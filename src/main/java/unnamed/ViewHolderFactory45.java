/*
 * Function reference to the ItemViewHolder constructor. It takes a parent ViewGroup, fails fast on
 * null and returns a new holder.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory45 extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance; the name and signature strings describe the referenced constructor.
     */
    public static final ViewHolderFactory45 factory = new ViewHolderFactory45(1, ItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory45(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        viewGroup.getClass();
        return new ItemViewHolder(viewGroup);
    }
}
