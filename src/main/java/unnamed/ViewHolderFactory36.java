/*
 * Singleton reference to the LayoutResViewHolder constructor that takes a ViewGroup, usable as a
 * one-argument function.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Ссылка на конструктор {@link LayoutResViewHolder}
 */
public final class ViewHolderFactory36 extends FunctionReferenceImpl implements Function1 {
    public static final ViewHolderFactory36 INSTANCE = new ViewHolderFactory36(1, LayoutResViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);


    public ViewHolderFactory36(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }


    @Override
    public final Object invoke(Object o) {
        ViewGroup parent = (ViewGroup) o;
        // getClass throws NullPointerException for a null parent before any holder is built, and
        // each call returns a new holder.
        parent.getClass();
        return new LayoutResViewHolder(parent);
    }
}
