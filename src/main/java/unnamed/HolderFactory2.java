/*
 * A shared function reference to ProfileItemViewHolder's ViewGroup constructor; each invoke builds
 * a new holder for the given parent view.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HolderFactory2 extends FunctionReferenceImpl implements Function1 {
    public static final HolderFactory2 INSTANCE = new HolderFactory2(1, ProfileItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // getClass on a null parent throws NullPointerException here, before any holder is built.
        viewGroup.getClass();
        return new ProfileItemViewHolder(viewGroup);
    }

    public HolderFactory2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
