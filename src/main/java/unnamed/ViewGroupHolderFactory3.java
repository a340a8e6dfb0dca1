/*
 * Function reference to the ShimmerItemHolder constructor that takes a ViewGroup; INSTANCE is the
 * one shared object.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupHolderFactory3 extends FunctionReferenceImpl implements Function1 {
    public static final ViewGroupHolderFactory3 INSTANCE = new ViewGroupHolderFactory3(1, ShimmerItemHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewGroupHolderFactory3(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Each call casts its argument to ViewGroup, failing with ClassCastException otherwise, and
     * builds a fresh ShimmerItemHolder around it.
     */
    @Override
    public final Object invoke(Object object) {
        ViewGroup viewGroup = (ViewGroup) object;
        return new ShimmerItemHolder(viewGroup);
    }
}
