/*
 * Function reference to the FineItemViewHolder constructor, shared as INSTANCE, that turns a
 * parent ViewGroup into a new holder.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContentViewFactory2 extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches Function1; the name and JVM signature describe the constructor that takes a
     * ViewGroup.
     */
    public static final ContentViewFactory2 INSTANCE = new ContentViewFactory2(1, FineItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        viewGroup.getClass();
        return new FineItemViewHolder(viewGroup);
    }

    public ContentViewFactory2(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
