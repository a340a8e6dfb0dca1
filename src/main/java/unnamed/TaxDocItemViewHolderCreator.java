/*
 * Singleton function reference to the TaxDocItemViewHolder constructor that takes a parent
 * ViewGroup. The arity of 1 and the signature string describe that constructor. invoke builds a
 * new holder for each non-null parent it receives.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TaxDocItemViewHolderCreator extends FunctionReferenceImpl implements Function1 {

    public static final TaxDocItemViewHolderCreator INSTANCE = new TaxDocItemViewHolderCreator(1, TaxDocItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public TaxDocItemViewHolderCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object root) {
        ViewGroup parent = (ViewGroup) root;
        parent.getClass();
        return new TaxDocItemViewHolder(parent);
    }
}
