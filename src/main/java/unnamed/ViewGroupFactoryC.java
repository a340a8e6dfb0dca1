/*
 * Function object standing for a reference to the ViewHolderC constructor; invoke builds a
 * ViewHolderC from a parent ViewGroup. Its shared INSTANCE is the factory ViewFactoryRegistry
 * pairs with ItemC.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupFactoryC extends FunctionReferenceImpl implements Function1<ViewGroup, ViewHolderC> {
    /**
     * Arity 1, the name <init> and the descriptor identify the referenced constructor, which takes
     * one ViewGroup.
     */
    public static final ViewGroupFactoryC INSTANCE =
            new ViewGroupFactoryC(1, ViewHolderC.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewGroupFactoryC(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final ViewHolderC invoke(final ViewGroup parent) {
        return new ViewHolderC(parent);
    }
}
