/*
 * A one-argument function bound to RowViewHolder's constructor: invoke takes a ViewGroup and
 * returns a new RowViewHolder for it; instance is the shared object.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RowViewHolderFactory2 extends FunctionReferenceImpl implements Function1 {
    public static final RowViewHolderFactory2 instance = new RowViewHolderFactory2(1, RowViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object p0) {
        ViewGroup p02 = (ViewGroup) p0;
        // getClass on a null group throws NullPointerException here, before the constructor runs.
        p02.getClass();
        return new RowViewHolder(p02);
    }

    public RowViewHolderFactory2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
