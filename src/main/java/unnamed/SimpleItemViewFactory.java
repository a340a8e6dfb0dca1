/*
 * A function reference to the SimpleItemViewHolder constructor. invoke casts its argument to
 * ViewGroup, null-checks it, and returns a new holder. FACTORY is the shared instance.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SimpleItemViewFactory extends FunctionReferenceImpl implements Function1 {

    public static final SimpleItemViewFactory FACTORY = new SimpleItemViewFactory(1, SimpleItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public SimpleItemViewFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        ViewGroup viewGroup = (ViewGroup) p0;
        viewGroup.getClass();
        return new SimpleItemViewHolder(viewGroup);
    }
}
