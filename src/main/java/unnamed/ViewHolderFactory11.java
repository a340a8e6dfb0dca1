/*
 * A function reference to the ItemViewHolder constructor, used as a Function1 that turns a parent
 * ViewGroup into a new view holder. A new holder is built on every call.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory11 extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, the name <init> and the JVM signature describe the ItemViewHolder(ViewGroup)
     * constructor that this shared reference stands for.
     */
    public static final ViewHolderFactory11 INSTANCE = new ViewHolderFactory11(1, ItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // getClass() throws on a null parent before any holder is built.
        viewGroup.getClass();
        return new ItemViewHolder(viewGroup);
    }

    public ViewHolderFactory11(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
