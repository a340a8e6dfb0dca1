/*
 * A Function1 that builds a BlockViewHolder for the ViewGroup it is invoked with: invoke casts the
 * argument, checks it for null and calls the constructor.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to BlockViewHolder's ViewGroup constructor. A null parent throws
 * NullPointerException before construction.
 */
public final class BlockViewHolderFactory2 extends FunctionReferenceImpl implements Function1
{
    /**
     * Arity 1 matches Function1; the name and JVM signature describe the constructor taking one
     * ViewGroup.
     */
    public static final BlockViewHolderFactory2 INSTANCE = new BlockViewHolderFactory2(1, BlockViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj)
    {
        ViewGroup viewGroup = (ViewGroup) obj;
        viewGroup.getClass();
        return new BlockViewHolder(viewGroup);
    }

    public BlockViewHolderFactory2(int arity, Class owner, String name, String signature, int flags)
    {
        super(arity, owner, name, signature, flags);
    }
}
