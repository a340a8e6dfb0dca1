/*
 * Kotlin function reference to the ContentViewHolder constructor, shared through FACTORY: each
 * invoke casts its argument to ViewGroup, rejects null through getClass, and returns a new holder
 * for that parent.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory25 extends FunctionReferenceImpl implements Function1 {
    public static final ViewHolderFactory25 FACTORY = new ViewHolderFactory25(1, ContentViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory25(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        viewGroup.getClass();
        return new ContentViewHolder(viewGroup);
    }
}
