/*
 * A Kotlin constructor reference to ViewHolder(ViewGroup) used as a one-argument function. The
 * shared CONSTRUCTOR_REF carries the reference metadata, and invoke casts its argument to
 * ViewGroup and returns a new ViewHolder on each call.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final ViewHolderFactory CONSTRUCTOR_REF = new ViewHolderFactory(1, ViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        return new ViewHolder(viewGroup);
    }
}
