/*
 * Kotlin function reference to the TextItemViewHolder(ViewGroup) constructor. invoke casts its
 * argument to a ViewGroup and returns a new holder for it.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory28 extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance. Arity 1, the name "<init>" and the signature describe the referenced
     * constructor.
     */
    public static final ViewHolderFactory28 INSTANCE = new ViewHolderFactory28(1, TextItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory28(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        return new TextItemViewHolder(viewGroup);
    }
}
