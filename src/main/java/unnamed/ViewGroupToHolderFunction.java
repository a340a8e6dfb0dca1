/*
 * A singleton function reference that builds a new ItemViewHolder from a parent ViewGroup through
 * ItemViewHolder's one-argument constructor.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupToHolderFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Describes a one-argument reference to ItemViewHolder's constructor, taking a ViewGroup.
     */
    public static final ViewGroupToHolderFunction INSTANCE = new ViewGroupToHolderFunction(1, ItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewGroupToHolderFunction(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // A null parent fails here, before any holder is created.
        viewGroup.getClass();
        return new ItemViewHolder(viewGroup);
    }
}
