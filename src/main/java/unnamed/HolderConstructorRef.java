/*
 * Singleton function reference to the ProductViewHolder constructor: invoke casts its argument to
 * a parent ViewGroup and returns a new holder. The arity, owner, name and signature given to the
 * base class describe that constructor.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HolderConstructorRef extends FunctionReferenceImpl implements Function1 {
    public static final HolderConstructorRef INSTANCE = new HolderConstructorRef(1, ProductViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup parent = (ViewGroup) obj;
        return new ProductViewHolder(parent);
    }

    public HolderConstructorRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
