/*
 * Shared function reference to the ItemViewHolder constructor taking a ViewGroup, so a holder can
 * be created from a parent view through one instance.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory24 extends FunctionReferenceImpl implements Function1 {
    /**
     * The arity and signature string describe that constructor for Kotlin reflection.
     */
    public static final ViewHolderFactory24 INSTANCE = new ViewHolderFactory24(1, ItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory24(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        ViewGroup group = (ViewGroup)p0;
        return new ItemViewHolder(group);
    }
}
