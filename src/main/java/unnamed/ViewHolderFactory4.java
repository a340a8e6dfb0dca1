/*
 * A Kotlin function reference to GroupViewHolder's ViewGroup constructor, shared as
 * VIEW_HOLDER_FACTORY. invoke casts its argument to ViewGroup and builds a new holder; any other
 * argument type throws ClassCastException. The arity of 1 and the JVM signature string describe
 * that constructor.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory4
        extends FunctionReferenceImpl
        implements Function1 {
    public static final ViewHolderFactory4 VIEW_HOLDER_FACTORY = new ViewHolderFactory4(1, GroupViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory4(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
        ViewGroup parent = (ViewGroup) value;
        return new GroupViewHolder(parent);
    }
}
