/*
 * Function reference to ViewGroupHolder's one-argument constructor: invoke casts its argument to
 * ViewGroup and returns a new ViewGroupHolder. INSTANCE describes the reference as arity 1 with
 * the JVM constructor signature.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupConstructorRef extends FunctionReferenceImpl implements Function1 {
    public static final ViewGroupConstructorRef INSTANCE = new ViewGroupConstructorRef(1, ViewGroupHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup p0 = (ViewGroup) obj;
        return new ViewGroupHolder(p0);
    }

    public ViewGroupConstructorRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
