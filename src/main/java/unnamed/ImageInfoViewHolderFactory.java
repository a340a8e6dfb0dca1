/*
 * A one-argument function reference to the ImageInfoViewHolder constructor that turns a parent
 * ViewGroup into a new holder. FACTORY is the shared instance to pass wherever such a function is
 * expected.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ImageInfoViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final ImageInfoViewHolderFactory FACTORY = new ImageInfoViewHolderFactory(1, ImageInfoViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // getClass throws NullPointerException on a null parent before any holder is built.
        viewGroup.getClass();
        return new ImageInfoViewHolder(viewGroup);
    }

    public ImageInfoViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
