/*
 * Function reference to the RowViewHolder constructor, so code that expects a one-argument
 * function can build a row holder from its parent ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HolderFactoryRef extends FunctionReferenceImpl implements Function1
{
    /**
     * The arity, owner, name and JVM signature describe the constructor this reference stands for.
     */
    public static final HolderFactoryRef INSTANCE = new HolderFactoryRef(1, RowViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj)
    {
        ViewGroup viewGroup = (ViewGroup) obj;
        viewGroup.getClass();
        return new RowViewHolder(viewGroup);
    }

    public HolderFactoryRef(int arity, Class owner, String name, String signature, int flags)
    {
        super(arity, owner, name, signature, flags);
    }
}
