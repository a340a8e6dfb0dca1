/*
 * Function reference to the ItemViewHolder11 constructor that takes a ViewGroup; the shared
 * factory builds a new holder for the given parent on each call.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactoryReference extends FunctionReferenceImpl implements Function1 {

    /**
     * Arity 1 plus the constructor's name and JVM signature describe the reference for reflection
     * and equality.
     */
    public static final ViewHolderFactoryReference factory = new ViewHolderFactoryReference(1, ItemViewHolder11.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactoryReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
        ViewGroup viewGroup = (ViewGroup) value;
        // A null parent throws here, before the holder is built.
        viewGroup.getClass();
        return new ItemViewHolder11(viewGroup);
    }
}
