/*
 * A shared function object that stands for the StsItemViewHolder constructor: given a parent
 * ViewGroup, it returns a new holder. The arity and signature passed to INSTANCE describe that
 * constructor reference.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StsItemViewHolderFactory2 extends FunctionReferenceImpl implements Function1<ViewGroup, StsItemViewHolder> {
    public static final StsItemViewHolderFactory2 INSTANCE = new StsItemViewHolderFactory2(1, StsItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public StsItemViewHolderFactory2(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final StsItemViewHolder invoke(ViewGroup p0) {
        // A null parent throws NullPointerException here, before any holder is built.
        p0.getClass();
        return new StsItemViewHolder(p0);
    }
}
