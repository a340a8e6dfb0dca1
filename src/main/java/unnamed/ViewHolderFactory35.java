/*
 * Function reference to the ItemViewHolder constructor that takes a ViewGroup: invoking it casts
 * the argument to ViewGroup and returns a new holder.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory35 extends FunctionReferenceImpl implements Function1 {

    /**
     * One shared instance; the arity of 1 and the descriptor match the referenced constructor.
     */
    public static final ViewHolderFactory35 INSTANCE = new ViewHolderFactory35(1, ItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        return new ItemViewHolder(viewGroup);
    }

    public ViewHolderFactory35(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
