/*
 * A function reference to the RoadItemViewHolder constructor. invoke takes a ViewGroup parent,
 * null-checks it, and returns a new holder. FACTORY is the shared instance; its arity 1 and JVM
 * signature describe the referenced constructor.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RoadItemViewFactory extends FunctionReferenceImpl implements Function1 {

    public static final RoadItemViewFactory FACTORY = new RoadItemViewFactory(1, RoadItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public RoadItemViewFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        ViewGroup parent = (ViewGroup) p0;
        parent.getClass();
        RoadItemViewHolder holder = new RoadItemViewHolder(parent);
        return holder;
    }

}
