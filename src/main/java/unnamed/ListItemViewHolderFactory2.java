/*
 * Exposes the ListItemViewHolder constructor as a Kotlin Function1, so a caller holding a
 * ViewGroup can build row holders without naming the class.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ListItemViewHolderFactory2 extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance. Each invoke builds a new ListItemViewHolder for the given parent.
     */
    public static final ListItemViewHolderFactory2 INSTANCE = new ListItemViewHolderFactory2(1, ListItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException when invoke is handed anything other than a
        // ViewGroup.
        ViewGroup viewGroup = (ViewGroup) obj;
        return new ListItemViewHolder(viewGroup);
    }

    /**
     * The arguments are only the description FunctionReferenceImpl keeps of the reference; they do
     * not change what invoke builds.
     */
    public ListItemViewHolderFactory2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
