/*
 * Kotlin function reference to the ItemViewHolder constructor, so callers can build a holder from
 * a parent ViewGroup through Function1.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemViewFactory2 extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; the arity 1 and the signature string describe the referenced constructor.
     */
    public static final ItemViewFactory2 instance = new ItemViewFactory2(1, ItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ItemViewFactory2(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        viewGroup.getClass();
        return new ItemViewHolder(viewGroup);
    }
}
