/*
 * Wraps ItemViewHolder's ViewGroup constructor as a one-argument Kotlin function; INSTANCE is
 * shared and each invoke builds a new holder for the parent it is given.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemViewHolderFactory7 extends FunctionReferenceImpl implements Function1 {
    public static final ItemViewHolderFactory7 INSTANCE = new ItemViewHolderFactory7(1, ItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ItemViewHolderFactory7(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup p1 = (ViewGroup) obj;

        // Throws NullPointerException for a null parent before the holder is built.
        p1.getClass();

        return new ItemViewHolder(p1);
    }
}
