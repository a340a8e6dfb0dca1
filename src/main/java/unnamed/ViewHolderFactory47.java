/*
 * Function reference to the ViewHolder constructor, so a ViewGroup parent can be turned into a new
 * ViewHolder.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory47 extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, with the owner, name and JVM signature of the ViewHolder(ViewGroup) constructor.
     */
    public static final ViewHolderFactory47 FACTORY = new ViewHolderFactory47(1, ViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory47(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object input) {
        ViewGroup parent = (ViewGroup) input;
        // Throws NullPointerException for a null parent before a holder is built.
        parent.getClass();
        return new ViewHolder(parent);
    }
}
