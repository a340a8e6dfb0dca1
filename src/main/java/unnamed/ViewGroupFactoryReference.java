/*
 * Wraps the ItemViewBinder constructor as a one-argument function. factory is the shared instance,
 * built with arity 1, the owner class, the name "<init>" and its JVM signature. invoke builds a
 * new ItemViewBinder from its argument.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Reference to the {@link ItemViewBinder} constructor taking a {@link ViewGroup}.
 */
public final class ViewGroupFactoryReference extends FunctionReferenceImpl implements Function1 {
    public static final ViewGroupFactoryReference factory;

    static {
        factory = new ViewGroupFactoryReference(1, ItemViewBinder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);
    }

    public ViewGroupFactoryReference(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p1) {
        // An argument that is not a ViewGroup fails this cast with ClassCastException.
        return new ItemViewBinder((ViewGroup) p1);
    }
}
