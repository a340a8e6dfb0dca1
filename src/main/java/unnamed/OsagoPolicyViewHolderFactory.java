/*
 * Kotlin function reference to the OsagoPolicyViewHolder constructor that takes a ViewGroup; the
 * shared instance records arity 1 and that constructor's JVM signature, and invoke builds a new
 * holder per parent, throwing NullPointerException on a null parent.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OsagoPolicyViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final OsagoPolicyViewHolderFactory instance =
            new OsagoPolicyViewHolderFactory(1, OsagoPolicyViewHolder.class, "<init>",
                    "<init>(Landroid/view/ViewGroup;)V", 0);

    public OsagoPolicyViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object object) {
        ViewGroup viewGroup = (ViewGroup) object;
        viewGroup.getClass();
        return new OsagoPolicyViewHolder(viewGroup);
    }
}
