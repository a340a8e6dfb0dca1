/*
 * Kotlin function reference to the ItemViewHolder7 constructor that takes a ViewGroup, exposed as
 * the singleton INSTANCE wherever a Function1 is expected.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlaceholderViewFactory extends FunctionReferenceImpl implements Function1 {
    public static final PlaceholderViewFactory INSTANCE = new PlaceholderViewFactory(1, ItemViewHolder7.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // A null parent fails here with NullPointerException before the holder is built.
        viewGroup.getClass();
        return new ItemViewHolder7(viewGroup);
    }

    public PlaceholderViewFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
