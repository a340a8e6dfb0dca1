/*
 * A one-argument function reference to the ItemViewHolder constructor. Through the shared FACTORY
 * object, invoke casts its untyped argument to the parent ViewGroup and returns a new holder for
 * it.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemViewHolderFactory3 extends FunctionReferenceImpl implements Function1 {

    public static final ItemViewHolderFactory3 FACTORY =
            new ItemViewHolderFactory3(1, ItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ItemViewHolderFactory3(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(final Object p0) {
        // An argument that is not a ViewGroup fails here with ClassCastException.
        ViewGroup parent = (ViewGroup) p0;
        return new ItemViewHolder(parent);
    }
}
