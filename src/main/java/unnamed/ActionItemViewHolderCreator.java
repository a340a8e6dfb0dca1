/*
 * Constructor reference that builds an ActionItemViewHolder for a parent ViewGroup, shared through
 * the INSTANCE singleton.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActionItemViewHolderCreator extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        ViewGroup group = (ViewGroup) p0;
        // A null parent throws NullPointerException here, before the holder is built.
        group.getClass();
        return new ActionItemViewHolder(group);
    }

    /**
     * Arity 1 and the constructor name and signature identify the referenced ActionItemViewHolder
     * constructor to the Kotlin reference machinery.
     */
    public static final ActionItemViewHolderCreator INSTANCE = new ActionItemViewHolderCreator(1, ActionItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ActionItemViewHolderCreator(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
