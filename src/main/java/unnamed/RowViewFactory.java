/*
 * Function reference to the RowView constructor: invoke takes a ViewGroup parent and returns a new
 * RowView for it. The shared INSTANCE passes arity 1 and the constructor's signature to the
 * reference base class.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RowViewFactory extends FunctionReferenceImpl implements Function1 {
    public static final RowViewFactory INSTANCE = new RowViewFactory(1, RowView.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a ViewGroup throws ClassCastException.
        ViewGroup viewGroup = (ViewGroup) obj;
        return new RowView(viewGroup);
    }

    public RowViewFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
