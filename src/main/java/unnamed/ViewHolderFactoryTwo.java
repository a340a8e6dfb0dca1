/*
 * Singleton function reference to the ViewGroupHolderTwo constructor. Each invoke creates a new
 * holder for the given parent ViewGroup, so the constructor can be handed wherever a
 * Function1<ViewGroup, ViewGroupHolderTwo> is expected.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactoryTwo extends FunctionReferenceImpl implements Function1<ViewGroup, ViewGroupHolderTwo> {

    public static final ViewHolderFactoryTwo INSTANCE = new ViewHolderFactoryTwo(1, ViewGroupHolderTwo.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactoryTwo(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final ViewGroupHolderTwo invoke(ViewGroup viewGroup) {
        return new ViewGroupHolderTwo(viewGroup);
    }
}
