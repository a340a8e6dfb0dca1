/*
 * Function reference to the ImageTextViewHolder constructor, used as a one-argument factory that
 * builds a holder for a given ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory17 extends FunctionReferenceImpl implements Function1 {

    /**
     * Shared instance: arity 1, the "<init>" name and the JVM signature describe the referenced
     * constructor.
     */
    public static final ViewHolderFactory17 instance = new ViewHolderFactory17(1, ImageTextViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory17(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        viewGroup.getClass();

        // Each call returns a new holder, and a null parent fails earlier at getClass() with
        // NullPointerException.
        return new ImageTextViewHolder(viewGroup);
    }
}
