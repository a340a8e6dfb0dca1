/*
 * Function reference that builds a FineViewHolder2 from a ViewGroup, shared through the FACTORY
 * instance.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactoryFunction3 extends FunctionReferenceImpl implements Function1 {
    public static final ViewHolderFactoryFunction3 FACTORY = new ViewHolderFactoryFunction3(1, FineViewHolder2.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a ViewGroup fails here with ClassCastException; null passes the
        // cast and reaches the constructor.
        ViewGroup p0 = (ViewGroup) obj;
        return new FineViewHolder2(p0);
    }

    public ViewHolderFactoryFunction3(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
