/*
 * Function reference to the ViewGroupHolder constructor, shared through the static factory, that
 * wraps a parent ViewGroup in a new holder on each invoke.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory31 extends FunctionReferenceImpl implements Function1<ViewGroup, ViewGroupHolder> {
    /**
     * Arity 1 and the constructor signature describe the reference for reflection; invoke does not
     * use them.
     */
    public static final ViewHolderFactory31 factory = new ViewHolderFactory31(1, ViewGroupHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory31(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final ViewGroupHolder invoke(ViewGroup viewGroup) {
        return new ViewGroupHolder(viewGroup);
    }
}
