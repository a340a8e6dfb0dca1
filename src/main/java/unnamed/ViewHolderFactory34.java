/*
 * Kotlin function reference to the HorizontalListHolder constructor, usable as a Function1 that
 * builds a holder from a parent ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory34 extends FunctionReferenceImpl implements Function1 {

    public static final ViewHolderFactory34 FACTORY = new ViewHolderFactory34(1,
            HorizontalListHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory34(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1) {
        ViewGroup parent = (ViewGroup) p1;
        // A null parent throws NullPointerException here, before any holder is created.
        parent.getClass();
        return new HorizontalListHolder(parent);
    }
}
