/*
 * Kotlin function reference to the GroupItemHolder constructor. Invoking the shared FACTORY with a
 * ViewGroup null-checks the ViewGroup and returns a new holder on each call.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupHolderFactory2 extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, the owner class, the name and the JVM signature are metadata describing the
     * referenced constructor, and invoke does not read them.
     */
    public static final ViewGroupHolderFactory2 FACTORY = new ViewGroupHolderFactory2(1, GroupItemHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        viewGroup.getClass();
        return new GroupItemHolder(viewGroup);
    }

    public ViewGroupHolderFactory2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
