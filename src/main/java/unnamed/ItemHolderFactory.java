/*
 * Exposes the ItemViewHolder7 constructor as a shared Function1 that builds a new holder from a
 * parent ViewGroup on every invoke.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemHolderFactory extends FunctionReferenceImpl implements Function1 {

    /**
     * The metadata given to the superclass names the referenced constructor and its JVM signature.
     */
    public static final ItemHolderFactory INSTANCE = new ItemHolderFactory(1, ItemViewHolder7.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ItemHolderFactory(int i, Class owner, String str, String str2, int i2) {
        super(i, owner, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        return new ItemViewHolder7(viewGroup);
    }
}
