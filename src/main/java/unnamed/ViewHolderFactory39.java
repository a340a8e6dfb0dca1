/*
 * Shared function reference that builds an InfoListViewHolder from a parent ViewGroup; each invoke
 * creates a new holder.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory39 extends FunctionReferenceImpl implements Function1 {
    /**
     * The arguments describe the reference: arity 1, the owner class, and the constructor's name
     * and JVM signature.
     */
    public static final ViewHolderFactory39 INSTANCE = new ViewHolderFactory39(1, InfoListViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        viewGroup.getClass();
        return new InfoListViewHolder(viewGroup);
    }

    public ViewHolderFactory39(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
