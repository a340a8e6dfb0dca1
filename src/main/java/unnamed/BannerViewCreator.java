/*
 * Creates a BannerViewHolder for a given parent ViewGroup, exposed as a one-argument Kotlin
 * function reference so it can be passed where a holder factory is expected.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BannerViewCreator extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; arity 1 and the constructor signature describe the referenced
     * BannerViewHolder constructor.
     */
    public static final BannerViewCreator FACTORY = new BannerViewCreator(1, BannerViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup group = (ViewGroup) obj;
        // A null parent throws NullPointerException here.
        group.getClass();
        return new BannerViewHolder(group);
    }

    public BannerViewCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
