/*
 * Kotlin function reference to the ShimmerItemHolder constructor that takes a ViewGroup.
 * WRAPPER_FACTORY is the shared instance, and each invoke builds a new holder for the parent.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShimmerItemHolderCreator extends FunctionReferenceImpl implements Function1 {
    public static final ShimmerItemHolderCreator WRAPPER_FACTORY = new ShimmerItemHolderCreator(1, ShimmerItemHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ShimmerItemHolderCreator(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup parent = (ViewGroup) obj;
        // A null parent throws NullPointerException here, before construction.
        parent.getClass();
        return new ShimmerItemHolder(parent);
    }
}
