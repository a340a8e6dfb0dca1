/*
 * Constructor reference that creates a GroupItemViewHolder for a parent ViewGroup, shared through
 * the INSTANCE singleton.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class GroupItemViewHolderCreator extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        ViewGroup group = (ViewGroup) p0;
        // A null parent throws NullPointerException here, before the holder is constructed.
        group.getClass();
        return new GroupItemViewHolder(group);
    }

    /**
     * Arity 1 plus the constructor name and signature identify the referenced GroupItemViewHolder
     * constructor to the Kotlin reference machinery.
     */
    public static final GroupItemViewHolderCreator INSTANCE = new GroupItemViewHolderCreator(1, GroupItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public GroupItemViewHolderCreator(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
