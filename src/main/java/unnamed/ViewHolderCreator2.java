/*
 * Function reference to the LayoutViewHolder constructor, so list code can create a holder from a
 * parent view.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderCreator2 extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the constructor signature describe the reference; the single shared instance
     * carries no state.
     */
    public static final ViewHolderCreator2 INSTANCE = new ViewHolderCreator2(1, LayoutViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderCreator2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        viewGroup.getClass();
        // Each call returns a new holder for the given parent.
        return new LayoutViewHolder(viewGroup);
    }
}
