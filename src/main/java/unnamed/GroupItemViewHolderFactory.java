/*
 * A function object that builds a GroupItemViewHolder for a parent ViewGroup. Its shared INSTANCE
 * carries arguments describing that holder's constructor.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class GroupItemViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final GroupItemViewHolderFactory INSTANCE = new GroupItemViewHolderFactory(1, GroupItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object parent) {
        ViewGroup p0 = (ViewGroup) parent;
        // getClass makes a null parent fail before the holder is built.
        p0.getClass();
        return new GroupItemViewHolder(p0);
    }

    public GroupItemViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
