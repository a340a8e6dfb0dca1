/*
 * Turns the ItemViewHolder3 constructor into a one-argument function object. Code that needs a
 * Function1 from a parent ViewGroup to a holder can use INSTANCE to get a new holder per call.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemViewHolder3Factory extends FunctionReferenceImpl implements Function1<ViewGroup, ItemViewHolder3> {
    public static final ItemViewHolder3Factory INSTANCE = new ItemViewHolder3Factory(1, ItemViewHolder3.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ItemViewHolder3Factory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final ItemViewHolder3 invoke(ViewGroup viewGroup) {
        ViewGroup viewGroup2 = viewGroup;
        // A null parent throws here before any holder is built.
        viewGroup2.getClass();
        return new ItemViewHolder3(viewGroup2);
    }
}
