/*
 * Function reference to the ViewGroupHolder constructor. The shared instance turns a non-null
 * ViewGroup into a new ViewGroupHolder, and the super arguments give arity 1 plus the
 * constructor's name and signature.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory26 extends FunctionReferenceImpl implements Function1 {
    public static final ViewHolderFactory26 instance = new ViewHolderFactory26(1, ViewGroupHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        viewGroup.getClass();
        return new ViewGroupHolder(viewGroup);
    }

    public ViewHolderFactory26(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
