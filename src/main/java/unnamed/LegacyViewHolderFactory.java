/*
 * Function reference to the LegacyViewHolder constructor that takes a ViewGroup; FACTORY is one
 * instance shared by all callers.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LegacyViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final LegacyViewHolderFactory FACTORY = new LegacyViewHolderFactory(1, LegacyViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public LegacyViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a ViewGroup fails here with a ClassCastException.
        ViewGroup viewGroup = (ViewGroup) obj;
        return new LegacyViewHolder(viewGroup);
    }
}
