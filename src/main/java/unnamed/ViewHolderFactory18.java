/*
 * Function reference to the DetailsHolder constructor that takes a ViewGroup. FACTORY is one
 * shared instance, and invoke casts its single argument to ViewGroup and returns a new holder for
 * it.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory18 extends FunctionReferenceImpl implements Function1 {
    public static final ViewHolderFactory18 FACTORY = new ViewHolderFactory18(1, DetailsHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory18(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup group = (ViewGroup) obj;
        return new DetailsHolder(group);
    }
}
