/*
 * A one-argument function that builds an ItemViewHolder10 for the parent ViewGroup it is given;
 * INSTANCE is the shared copy to pass wherever such a factory is wanted.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemViewHolder10Factory extends FunctionReferenceImpl implements Function1<ViewGroup, ItemViewHolder10> {
    /**
     * Describes the reference: arity 1, the owner class, and the holder's constructor that takes a
     * ViewGroup.
     */
    public static final ItemViewHolder10Factory INSTANCE = new ItemViewHolder10Factory(1, ItemViewHolder10.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ItemViewHolder10Factory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final ItemViewHolder10 invoke(ViewGroup viewGroup) {
        ViewGroup viewGroup2 = viewGroup;
        return new ItemViewHolder10(viewGroup2);
    }
}
