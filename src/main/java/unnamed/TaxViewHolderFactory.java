/*
 * A function reference to the TaxViewHolder constructor. It maps a parent ViewGroup to a new
 * holder, and FACTORY is the shared instance.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TaxViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final TaxViewHolderFactory FACTORY = new TaxViewHolderFactory(1, TaxViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // A null parent throws NullPointerException here, before any holder exists.
        viewGroup.getClass();
        return new TaxViewHolder(viewGroup);
    }

    public TaxViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
