/*
 * Constructor reference to TextItemViewHolder2(ViewGroup) packaged as a one-argument Kotlin
 * function; INSTANCE is the shared copy and each invoke builds a new holder.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupFactory3 extends FunctionReferenceImpl implements Function1<ViewGroup, TextItemViewHolder2> {
    /**
     * Arity 1 and the constructor's name and signature describe the reference for reflection and
     * equality.
     */
    public static final ViewGroupFactory3 INSTANCE = new ViewGroupFactory3(1, TextItemViewHolder2.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewGroupFactory3(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final TextItemViewHolder2 invoke(ViewGroup viewGroup) {
        ViewGroup parent = viewGroup;
        return new TextItemViewHolder2(parent);
    }
}
