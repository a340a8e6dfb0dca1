/*
 * Kotlin constructor reference that builds a BlockViewHolder from a parent ViewGroup, shared
 * through one static instance so it can be passed wherever a Function1 is expected.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BlockViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the descriptor describe the one-argument BlockViewHolder(ViewGroup) constructor
     * for Kotlin reflection and equality; invoke does not read them.
     */
    public static final BlockViewHolderFactory INSTANCE = new BlockViewHolderFactory(1, BlockViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object o) {
        ViewGroup viewGroup = (ViewGroup) o;
        return new BlockViewHolder(viewGroup);
    }

    public BlockViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
