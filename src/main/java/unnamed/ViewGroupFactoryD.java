/*
 * Function object standing for a reference to the ViewHolderD constructor; invoke builds a
 * ViewHolderD from a parent ViewGroup. Its shared INSTANCE is the factory ViewFactoryRegistry
 * pairs with ItemD.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupFactoryD extends FunctionReferenceImpl implements Function1<ViewGroup, ViewHolderD> {
    /**
     * Arity 1, the name <init> and the descriptor identify the referenced constructor, which takes
     * one ViewGroup.
     */
    public static final ViewGroupFactoryD INSTANCE =
            new ViewGroupFactoryD(1, ViewHolderD.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewGroupFactoryD(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final ViewHolderD invoke(final ViewGroup parent) {
        return new ViewHolderD(parent);
    }
}
