/*
 * Function reference to the ContentViewHolder(ViewGroup) constructor. invoke casts its argument to
 * ViewGroup and builds a new holder, and the shared instance records arity 1 plus the
 * constructor's name and JVM signature.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory20 extends FunctionReferenceImpl implements Function1 {

    public static final ViewHolderFactory20 viewHolderFactory = new ViewHolderFactory20(1, ContentViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object parent) {
        ViewGroup parentViewGroup = (ViewGroup) parent;
        // A null parent throws NullPointerException, and a non-ViewGroup argument throws
        // ClassCastException at the cast above.
        parentViewGroup.getClass();
        return new ContentViewHolder(parentViewGroup);
    }

    public ViewHolderFactory20(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
