/*
 * Kotlin function reference to the ViewHolderBinder constructor. invoke casts its one argument to
 * ViewGroup and builds a new ViewHolderBinder. INSTANCE is the shared reference object. Its arity,
 * owner, name and JVM signature describe the referenced constructor.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PresenterFactoryFunction extends FunctionReferenceImpl implements Function1 {
    public static final PresenterFactoryFunction INSTANCE = new PresenterFactoryFunction(1, ViewHolderBinder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public PresenterFactoryFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        // An argument that is not a ViewGroup throws ClassCastException.
        ViewGroup group = (ViewGroup) p0;
        return new ViewHolderBinder(group);
    }
}
