/*
 * A one-argument function reference to TextItemViewHolder3's ViewGroup constructor.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupHolderFactory4 extends FunctionReferenceImpl implements Function1 {
    public ViewGroupHolderFactory4(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * The single shared instance; invoke casts its argument to ViewGroup and builds a new holder
     * each call.
     */
    public static final ViewGroupHolderFactory4 ADAPTER = new ViewGroupHolderFactory4(1, TextItemViewHolder3.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup group = (ViewGroup) obj;
        return new TextItemViewHolder3(group);
    }
}
