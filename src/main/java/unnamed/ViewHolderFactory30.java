/*
 * A Kotlin function reference to ListItemHolder's ViewGroup constructor, shared as INSTANCE;
 * invoke casts its argument to ViewGroup and builds a new holder each time.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory30 extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, the "<init>" name and the JVM signature describe the referenced constructor.
     */
    public static final ViewHolderFactory30 INSTANCE = new ViewHolderFactory30(1, ListItemHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup p0 = (ViewGroup) obj;
        return new ListItemHolder(p0);
    }

    public ViewHolderFactory30(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
