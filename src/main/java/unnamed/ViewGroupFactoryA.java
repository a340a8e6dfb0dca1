/*
 * Function object standing for a reference to the ViewHolderA constructor; invoke builds a
 * ViewHolderA from a parent ViewGroup. Its shared INSTANCE is the factory ViewFactoryRegistry
 * pairs with ItemA.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupFactoryA extends FunctionReferenceImpl implements Function1<ViewGroup, ViewHolderA> {
    /**
     * Arity 1, the name <init> and the descriptor identify the referenced constructor, which takes
     * one ViewGroup.
     */
    public static final ViewGroupFactoryA INSTANCE =
            new ViewGroupFactoryA(1, ViewHolderA.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewGroupFactoryA(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final ViewHolderA invoke(final ViewGroup parent) {
        return new ViewHolderA(parent);
    }
}
