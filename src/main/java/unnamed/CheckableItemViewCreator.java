/*
 * Creates a CheckableItemViewHolder for a given parent ViewGroup, exposed as a one-argument Kotlin
 * function reference so it can be passed where a holder factory is expected.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CheckableItemViewCreator extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; arity 1 and the constructor signature describe the referenced
     * CheckableItemViewHolder constructor.
     */
    public static final CheckableItemViewCreator FACTORY = new CheckableItemViewCreator(1, CheckableItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup group = (ViewGroup) obj;
        // A null parent throws NullPointerException here.
        group.getClass();
        return new CheckableItemViewHolder(group);
    }

    public CheckableItemViewCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
