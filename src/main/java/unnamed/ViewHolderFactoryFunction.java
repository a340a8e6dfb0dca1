/*
 * Kotlin function reference to the ListItemViewHolder constructor. invoke casts its single
 * argument to ViewGroup and builds a new ListItemViewHolder. INSTANCE is the shared reference
 * object, and its arity, owner, name and signature describe that constructor.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactoryFunction extends FunctionReferenceImpl implements Function1 {
    public static final ViewHolderFactoryFunction INSTANCE = new ViewHolderFactoryFunction(1, ListItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactoryFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        // An argument that is not a ViewGroup throws ClassCastException.
        ViewGroup group = (ViewGroup) p0;
        return new ListItemViewHolder(group);
    }
}
