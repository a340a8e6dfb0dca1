/*
 * A Kotlin function reference to the one-argument ItemViewHolder constructor. The shared FACTORY
 * instance turns a parent ViewGroup into a new ItemViewHolder. The super constructor receives the
 * arity, owner class, name and JVM signature that describe the constructor being referenced.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemViewHolderFactory extends FunctionReferenceImpl implements Function1
{
    public static final ItemViewHolderFactory FACTORY;
    
    static {
        FACTORY = new ItemViewHolderFactory(1, ItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);
    }

    @Override
    public final Object invoke(final Object o) {
        final ViewGroup viewGroup = (ViewGroup) o;
        return new ItemViewHolder(viewGroup);
    }

    public ItemViewHolderFactory(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
