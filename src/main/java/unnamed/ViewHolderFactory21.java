/*
 * Singleton function reference to ViewGroupHolder's one-argument constructor, turning a parent
 * ViewGroup into a new holder on each invoke.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// unnamed.ViewHolderFactory21
public final class ViewHolderFactory21 extends FunctionReferenceImpl implements Function1 {
    public static final ViewHolderFactory21 INSTANCE =
            new ViewHolderFactory21(1, ViewGroupHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object argument) {
        ViewGroup parent = (ViewGroup) argument;
        // Fails with NullPointerException on a null parent, before the constructor runs.
        parent.getClass();
        return new ViewGroupHolder(parent);
    }

    public ViewHolderFactory21(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
