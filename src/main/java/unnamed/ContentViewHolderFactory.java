/*
 * A function reference to the ContentViewHolder constructor, exposed as a shared singleton so that
 * a parent ViewGroup can be turned into a new holder.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContentViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final ContentViewHolderFactory instance = new ContentViewHolderFactory(1, ContentViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object p1) {
        ViewGroup parent = (ViewGroup) p1;
        // Rejects a null parent with NullPointerException before the holder is built.
        parent.getClass();
        return new ContentViewHolder(parent);
    }

    public ContentViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
