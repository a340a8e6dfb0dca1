/*
 * A Kotlin function reference that builds a RowViewHolder from its parent ViewGroup, for callers
 * that take a one-argument function.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RowViewHolderFactory3 extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared function reference to RowViewHolder's one-argument constructor; invoke throws
     * ClassCastException unless given a ViewGroup.
     */
    public static final RowViewHolderFactory3 instance = new RowViewHolderFactory3(1, RowViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    /**
     * The arguments describe the referenced constructor (arity, owner, name, JVM signature) to
     * FunctionReferenceImpl.
     */
    public RowViewHolderFactory3(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // There is no explicit null check; a null argument passes the cast and goes to the
        // constructor as is.
        ViewGroup viewGroup = (ViewGroup) obj;
        return new RowViewHolder(viewGroup);
    }
}
