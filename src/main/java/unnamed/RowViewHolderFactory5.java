/*
 * A one-argument function bound to RowViewHolder's constructor: invoke casts its argument to
 * ViewGroup and returns a new RowViewHolder; INSTANCE is the shared object.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RowViewHolderFactory5 extends FunctionReferenceImpl implements Function1 {
    public static final RowViewHolderFactory5 INSTANCE = new RowViewHolderFactory5(1, RowViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public RowViewHolderFactory5(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        ViewGroup group = (ViewGroup) o;
        // A null group goes to the constructor as is; a non-ViewGroup argument throws
        // ClassCastException at the cast above.
        return new RowViewHolder(group);
    }
}
