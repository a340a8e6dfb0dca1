/*
 * A shared function value, held in INSTANCE, that builds a FineItemViewHolder for the parent
 * ViewGroup it is given.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory3 extends FunctionReferenceImpl implements Function1 {
    public static final ViewHolderFactory3 INSTANCE = new ViewHolderFactory3(1, FineItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory3(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup p0 = (ViewGroup) obj;
        // A null parent throws NullPointerException here, before any holder is built.
        p0.getClass();
        return new FineItemViewHolder(p0);
    }
}
