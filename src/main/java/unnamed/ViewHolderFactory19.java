/*
 * A function reference to ItemViewHolder's ViewGroup constructor, shared through the single
 * INSTANCE. Each invoke null-checks the parent ViewGroup and returns a new ItemViewHolder for it.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory19 extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the JVM constructor signature identify the referenced member for the
     * function-reference base class.
     */
    public static final ViewHolderFactory19 INSTANCE = new ViewHolderFactory19(1, ItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory19(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        ViewGroup viewGroup = (ViewGroup) o;
        viewGroup.getClass();
        return new ItemViewHolder(viewGroup);
    }
}
