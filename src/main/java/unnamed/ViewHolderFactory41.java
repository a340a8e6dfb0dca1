/*
 * Kotlin constructor reference that builds a GroupViewHolder for a parent ViewGroup. The shared
 * INSTANCE holds no per-call state, so that one object serves every call.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory41 extends FunctionReferenceImpl implements Function1 {
    public static final ViewHolderFactory41 INSTANCE = new ViewHolderFactory41(1, GroupViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory41(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // A null parent throws NullPointerException before any holder is created.
        viewGroup.getClass();
        return new GroupViewHolder(viewGroup);
    }
}
