/*
 * Kotlin function reference to the GroupViewHolder constructor that takes a ViewGroup, shared
 * through INSTANCE.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory2 extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the JVM constructor signature describe the referenced constructor. Each invoke
     * builds a new holder.
     */
    public static final ViewHolderFactory2 INSTANCE = new ViewHolderFactory2(1, GroupViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        ViewGroup group = (ViewGroup) o;
        return new GroupViewHolder(group);
    }
}
