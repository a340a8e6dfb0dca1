/*
 * A function reference to the ItemViewHolder12(ViewGroup) constructor, shared as INSTANCE. invoke
 * null-checks the ViewGroup and returns a new holder for it.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory22 extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, the name "<init>" and the JVM signature describe the referenced constructor to the
     * FunctionReferenceImpl base.
     */
    public static final ViewHolderFactory22 INSTANCE = new ViewHolderFactory22(1, ItemViewHolder12.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object o) {
        ViewGroup viewGroup = (ViewGroup) o;
        viewGroup.getClass();
        return new ItemViewHolder12(viewGroup);
    }

    public ViewHolderFactory22(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
