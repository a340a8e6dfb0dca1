/*
 * Function object that creates a SimpleCardViewHolder for a parent ViewGroup. INSTANCE carries
 * reference metadata naming that class's one-argument constructor, and invoke rejects a null
 * parent before constructing the holder.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SimpleCardViewHolderFactory extends FunctionReferenceImpl implements Function1<ViewGroup, SimpleCardViewHolder> {
    public static final SimpleCardViewHolderFactory INSTANCE = new SimpleCardViewHolderFactory(1, SimpleCardViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public SimpleCardViewHolderFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final SimpleCardViewHolder invoke(ViewGroup p0) {
        p0.getClass();
        return new SimpleCardViewHolder(p0);
    }
}
