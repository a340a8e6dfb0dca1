/*
 * Function reference to ViewGroupHolder2's one-argument constructor: invoke casts its argument to
 * ViewGroup and returns a new ViewGroupHolder2. INSTANCE describes the reference as arity 1 with
 * the JVM constructor signature.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupConstructorRef2 extends FunctionReferenceImpl implements Function1 {
    public static final ViewGroupConstructorRef2 INSTANCE = new ViewGroupConstructorRef2(1, ViewGroupHolder2.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup p0 = (ViewGroup) obj;
        return new ViewGroupHolder2(p0);
    }

    public ViewGroupConstructorRef2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
