/*
 * Function reference to the FineViewHolder2 constructor that takes a ViewGroup. Each invoke casts
 * its argument to ViewGroup and returns a new holder, so an argument that is not a ViewGroup fails
 * with ClassCastException. INSTANCE is the shared reference.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WidgetViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final WidgetViewHolderFactory INSTANCE = new WidgetViewHolderFactory(1, FineViewHolder2.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public WidgetViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        return new FineViewHolder2(viewGroup);
    }
}
