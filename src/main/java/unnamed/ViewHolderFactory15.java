/*
 * Kotlin function reference to the GroupViewHolder constructor that takes a ViewGroup; the shared
 * INSTANCE creates a new holder for each parent passed to invoke. The owner, name and signature
 * passed to the superclass describe that constructor.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory15 extends FunctionReferenceImpl implements Function1 {

    public static final ViewHolderFactory15 INSTANCE = new ViewHolderFactory15(1, GroupViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object input) {
        ViewGroup parent = (ViewGroup) input;
        return new GroupViewHolder(parent);
    }

    public ViewHolderFactory15(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
