/*
 * Function reference to the StsItemViewHolder constructor that takes a ViewGroup, shared through
 * INSTANCE. Each invoke casts its argument to ViewGroup, rejects null with NullPointerException
 * and returns a new holder.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class StsItemViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final StsItemViewHolderFactory INSTANCE = new StsItemViewHolderFactory(1, StsItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    
    public StsItemViewHolderFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Objects.requireNonNull(viewGroup);
        return new StsItemViewHolder(viewGroup);
    }
}
