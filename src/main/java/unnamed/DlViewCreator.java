/*
 * Function reference to the SimpleViewHolder constructor that takes a ViewGroup, shared as
 * INSTANCE. invoke casts its argument, null-checks it with getClass and builds the holder.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DlViewCreator extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches the single ViewGroup parameter named in the signature string.
     */
    public static final DlViewCreator INSTANCE = new DlViewCreator(1, SimpleViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        viewGroup.getClass();
        return new SimpleViewHolder(viewGroup);
    }

    public DlViewCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
