/*
 * Kotlin function reference to a constructor that takes a ViewGroup. invoke casts its argument and
 * builds a new ToolbarFragment on every call, and the constructor arguments describe the
 * reference.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory10 extends FunctionReferenceImpl implements Function1 {
    public static final ViewHolderFactory10 INSTANCE = new ViewHolderFactory10(1, ToolbarFragment.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        return new ToolbarFragment(viewGroup);
    }

    public ViewHolderFactory10(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
