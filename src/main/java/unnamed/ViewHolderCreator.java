/*
 * A Kotlin function reference to the BannerViewHolder constructor that takes a ViewGroup; INSTANCE
 * is the shared reference.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderCreator extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, the owner class, the name and the JVM signature describe the referenced constructor
     * to Kotlin's reflection support; invoke builds a new holder on each call.
     */
    public static final ViewHolderCreator INSTANCE = new ViewHolderCreator(1, BannerViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        ViewGroup p0 = (ViewGroup) o;
        return new BannerViewHolder(p0);
    }
}
