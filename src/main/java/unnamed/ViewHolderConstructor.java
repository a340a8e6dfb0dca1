/*
 * A function object for the ViewGroupHolder constructor, shared through a single INSTANCE.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderConstructor extends FunctionReferenceImpl implements Function1 {
    /**
     * The arguments describe a one-argument reference to the constructor taking a ViewGroup.
     */
    public static final ViewHolderConstructor INSTANCE = new ViewHolderConstructor(1, ViewGroupHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup p0 = (ViewGroup) obj;
        // getClass() only forces a NullPointerException if the parent is null; each call then
        // returns a new holder.
        p0.getClass();
        return new ViewGroupHolder(p0);
    }
}
