/*
 * Function object standing for a reference to the ViewHolderB constructor; invoke builds a
 * ViewHolderB from a parent ViewGroup. Its shared INSTANCE is the factory ViewFactoryRegistry
 * pairs with ItemB.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupFactoryB extends FunctionReferenceImpl implements Function1<ViewGroup, ViewHolderB> {
    /**
     * Arity 1, the name <init> and the descriptor identify the referenced constructor, which takes
     * one ViewGroup.
     */
    public static final ViewGroupFactoryB INSTANCE =
            new ViewGroupFactoryB(1, ViewHolderB.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewGroupFactoryB(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final ViewHolderB invoke(final ViewGroup parent) {
        return new ViewHolderB(parent);
    }
}
