/*
 * A one-argument function bound to RowViewHolder's constructor: invoke casts its argument to
 * ViewGroup and returns a new RowViewHolder for it; FACTORY is the shared object.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RowViewHolderFactory4 extends FunctionReferenceImpl implements Function1 {
    public static final RowViewHolderFactory4 FACTORY = new RowViewHolderFactory4(1, RowViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public RowViewHolderFactory4(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // getClass on a null group throws NullPointerException here, before the constructor runs.
        viewGroup.getClass();
        return new RowViewHolder(viewGroup);
    }
}
