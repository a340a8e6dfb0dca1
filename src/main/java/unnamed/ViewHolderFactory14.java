/*
 * Function reference to the PresenterHost constructor that takes a ViewGroup. The shared INSTANCE
 * records it by arity, owner and JVM signature, and invoke builds a new PresenterHost from its
 * argument.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory14 extends FunctionReferenceImpl implements Function1 {
    public static final ViewHolderFactory14 INSTANCE = new ViewHolderFactory14(1, PresenterHost.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory14(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        // An argument that is not a ViewGroup fails here with ClassCastException.
        ViewGroup group = (ViewGroup) p0;
        return new PresenterHost(group);
    }
}
