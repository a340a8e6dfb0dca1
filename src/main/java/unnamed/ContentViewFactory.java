/*
 * Function reference to the ImageInfoViewHolder constructor: it null-checks the parent ViewGroup
 * and returns a new holder for it.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContentViewFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * The shared instance records arity 1 and the constructor's name and JVM signature for
     * reflection and equality.
     */
    public static final ContentViewFactory INSTANCE = new ContentViewFactory(1, ImageInfoViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ContentViewFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup parent = (ViewGroup) obj;
        parent.getClass();
        return new ImageInfoViewHolder(parent);
    }
}
