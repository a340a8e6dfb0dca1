/*
 * Shared function reference to the RadioOptionViewHolder constructor. Invoking it with a parent
 * ViewGroup returns a new view holder for that parent.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory13 extends FunctionReferenceImpl implements Function1 {

    /**
     * Arity 1, the owner class and the JVM constructor signature describe the referenced
     * constructor; flags are 0.
     */
    public static final ViewHolderFactory13 instance = new ViewHolderFactory13(1, RadioOptionViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object value) {
        ViewGroup parent = (ViewGroup) value;
        // A null parent fails here with NullPointerException.
        parent.getClass();
        return new RadioOptionViewHolder(parent);
    }

    public ViewHolderFactory13(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
