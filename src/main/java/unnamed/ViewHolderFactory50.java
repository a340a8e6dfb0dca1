/*
 * A Kotlin function reference to ViewGroupHolder's one-argument constructor; invoking the shared
 * FACTORY with a ViewGroup returns a new holder around it.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory50 extends FunctionReferenceImpl implements Function1 {
    public static final ViewHolderFactory50 FACTORY = new ViewHolderFactory50(1, ViewGroupHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory50(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
        ViewGroup group = (ViewGroup)value;
        // Throws NullPointerException for a null group before any holder is built.
        group.getClass();
        return new ViewGroupHolder(group);
    }
}
