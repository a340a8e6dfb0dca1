/*
 * Function object that creates a SimpleRowViewHolder for a parent ViewGroup. INSTANCE carries
 * reference metadata naming that class's one-argument constructor, and invoke rejects a null
 * parent before constructing the holder.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SimpleRowViewHolderFactory extends FunctionReferenceImpl implements Function1<ViewGroup, SimpleRowViewHolder> {
    public static final SimpleRowViewHolderFactory INSTANCE = new SimpleRowViewHolderFactory(1, SimpleRowViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public SimpleRowViewHolderFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final SimpleRowViewHolder invoke(ViewGroup p0) {
        p0.getClass();
        return new SimpleRowViewHolder(p0);
    }
}
