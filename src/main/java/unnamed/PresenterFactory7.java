/*
 * Function reference that builds a ShimmerItemHolder from a ViewGroup. FACTORY is the single
 * shared instance, described as a one-argument reference to that class's constructor.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PresenterFactory7 extends FunctionReferenceImpl implements Function1 {
    public static final PresenterFactory7 FACTORY = new PresenterFactory7(1, ShimmerItemHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object object) {
        // Any argument that is not a ViewGroup fails here with ClassCastException.
        ViewGroup group = (ViewGroup) object;
        return new ShimmerItemHolder(group);
    }

    public PresenterFactory7(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
