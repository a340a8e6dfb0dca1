/*
 * Function reference to the TaxDocsListHolder constructor; invoke casts its argument to ViewGroup,
 * fails on null, and returns a new holder for that parent.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupFactory9 extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the descriptor name the constructor taking a ViewGroup; FACTORY is the shared
     * instance.
     */
    public static final ViewGroupFactory9 FACTORY = new ViewGroupFactory9(1, TaxDocsListHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewGroupFactory9(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        viewGroup.getClass();
        return new TaxDocsListHolder(viewGroup);
    }
}
