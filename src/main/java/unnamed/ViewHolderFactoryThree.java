/*
 * Singleton function reference to the ViewGroupHolderThree constructor. Each invoke creates a new
 * holder for the given parent ViewGroup, so the constructor can be handed wherever a
 * Function1<ViewGroup, ViewGroupHolderThree> is expected.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactoryThree extends FunctionReferenceImpl implements Function1<ViewGroup, ViewGroupHolderThree> {

    public static final ViewHolderFactoryThree INSTANCE = new ViewHolderFactoryThree(1, ViewGroupHolderThree.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactoryThree(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final ViewGroupHolderThree invoke(ViewGroup viewGroup) {
        return new ViewGroupHolderThree(viewGroup);
    }
}
