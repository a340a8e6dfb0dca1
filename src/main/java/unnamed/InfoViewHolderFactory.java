/*
 * A one-argument function reference to the InfoViewHolder constructor. Each call builds a new
 * holder for the given parent, and FACTORY is the single shared instance.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InfoViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final InfoViewHolderFactory FACTORY = new InfoViewHolderFactory(1, InfoViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // The getClass call makes a null parent fail with NullPointerException right away.
        viewGroup.getClass();
        return new InfoViewHolder(viewGroup);
    }

    public InfoViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
