/*
 * Turns the ActionViewHolder constructor into a one-argument function object. Code that expects a
 * Function1 from a parent ViewGroup to a holder can use the shared INSTANCE to build one new
 * holder per call.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActionViewHolderFactory extends FunctionReferenceImpl implements Function1<ViewGroup, ActionViewHolder> {
    public static final ActionViewHolderFactory INSTANCE = new ActionViewHolderFactory(1, ActionViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ActionViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final ActionViewHolder invoke(ViewGroup viewGroup) {
        ViewGroup viewGroup2 = viewGroup;
        // getClass() throws NullPointerException for a null parent, so no holder is ever built
        // without a parent view.
        viewGroup2.getClass();
        return new ActionViewHolder(viewGroup2);
    }
}
