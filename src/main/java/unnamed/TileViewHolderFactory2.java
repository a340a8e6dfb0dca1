/*
 * Exposes TileViewHolder's ViewGroup constructor as a one-argument Kotlin function, so code taking
 * a Function1 can create tile holders from a parent view.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to TileViewHolder's ViewGroup constructor. A null parent throws
 * NullPointerException before construction.
 */
public final class TileViewHolderFactory2 extends FunctionReferenceImpl implements Function1
{
    /**
     * The single shared instance; arity 1 and the JVM signature describe the
     * TileViewHolder(ViewGroup) constructor.
     */
    public static final TileViewHolderFactory2 INSTANCE = new TileViewHolderFactory2(1, TileViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj)
    {
        // An argument that is not a ViewGroup fails here with ClassCastException.
        ViewGroup viewGroup = (ViewGroup) obj;
        viewGroup.getClass();
        return new TileViewHolder(viewGroup);
    }

    public TileViewHolderFactory2(int arity, Class owner, String name, String signature, int flags)
    {
        super(arity, owner, name, signature, flags);
    }
}
