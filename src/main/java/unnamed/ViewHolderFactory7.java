/*
 * Kotlin function reference to the ListItemViewHolder constructor that takes a ViewGroup, shared
 * through INSTANCE. invoke null-checks the parent via getClass and builds a new holder on each
 * call.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory7 extends FunctionReferenceImpl implements Function1<ViewGroup, ListItemViewHolder> {
    /**
     * Arity 1 and the JVM signature string describe the referenced constructor to Kotlin's
     * reference machinery.
     */
    public static final ViewHolderFactory7 INSTANCE = new ViewHolderFactory7(1, ListItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory7(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final ListItemViewHolder invoke(ViewGroup viewGroup) {
        ViewGroup viewGroup2 = viewGroup;
        viewGroup2.getClass();
        return new ListItemViewHolder(viewGroup2);
    }
}
