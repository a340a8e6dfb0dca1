/*
 * A function object that builds a ContainerItemViewHolder for a parent ViewGroup. Its shared
 * INSTANCE carries arguments describing that holder's constructor.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContainerItemViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final ContainerItemViewHolderFactory INSTANCE = new ContainerItemViewHolderFactory(1, ContainerItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object parent) {
        ViewGroup p0 = (ViewGroup) parent;
        // getClass makes a null parent fail before the holder is built.
        p0.getClass();
        return new ContainerItemViewHolder(p0);
    }

    public ContainerItemViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
