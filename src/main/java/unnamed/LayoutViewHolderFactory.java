/*
 * Function reference to LayoutViewHolder's ViewGroup constructor: invoking it with a parent
 * ViewGroup builds a new holder. The shared static instance serves as the creation function.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LayoutViewHolderFactory extends FunctionReferenceImpl implements Function1 {

    public static final LayoutViewHolderFactory factory = new LayoutViewHolderFactory(1, LayoutViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public LayoutViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // getClass() throws NullPointerException on a null parent before any holder is built.
        viewGroup.getClass();
        return new LayoutViewHolder(viewGroup);
    }
}
