/*
 * Kotlin function reference to ViewGroupHolder's constructor that takes a ViewGroup. invoke casts
 * its argument to ViewGroup and returns a new holder, and INSTANCE is the one shared reference.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupFactory8 extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, the name "<init>" and the JVM signature describe the referenced constructor.
     */
    public static final ViewGroupFactory8 INSTANCE =
            new ViewGroupFactory8(1, ViewGroupHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewGroupFactory8(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        ViewGroup viewGroup = (ViewGroup) o;
        return new ViewGroupHolder(viewGroup);
    }
}
