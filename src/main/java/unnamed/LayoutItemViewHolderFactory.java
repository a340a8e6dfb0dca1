/*
 * Function reference to LayoutItemViewHolder's ViewGroup constructor: invoking it with a parent
 * ViewGroup builds a new holder. The shared static instance serves as the creation function.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LayoutItemViewHolderFactory extends FunctionReferenceImpl implements Function1 {

    public static final LayoutItemViewHolderFactory factory = new LayoutItemViewHolderFactory(1, LayoutItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public LayoutItemViewHolderFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // getClass() throws NullPointerException on a null parent before any holder is built.
        viewGroup.getClass();
        return new LayoutItemViewHolder(viewGroup);
    }
}
