/*
 * A function reference to SimpleViewHolder's ViewGroup constructor: invoke casts its argument to
 * ViewGroup and builds a new holder, and INSTANCE is a shared reference with arity 1.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactoryReference2 extends FunctionReferenceImpl implements Function1 {

    public static final ViewHolderFactoryReference2 INSTANCE = new ViewHolderFactoryReference2(1, SimpleViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactoryReference2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final SimpleViewHolder invoke(Object viewGroup) {
        return new SimpleViewHolder((ViewGroup) viewGroup);
    }
}
