/*
 * Kotlin function reference to the ResultListHolder constructor: invoking FACTORY with a ViewGroup
 * builds a new holder for it, and a null argument fails at getClass with NullPointerException.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final HolderFactory FACTORY = new HolderFactory(1, ResultListHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public HolderFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        viewGroup.getClass();
        return new ResultListHolder(viewGroup);
    }
}
