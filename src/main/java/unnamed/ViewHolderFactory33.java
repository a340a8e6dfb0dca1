/*
 * Kotlin function reference to the TaxDocsListHolder(ViewGroup) constructor; invoking the shared
 * INSTANCE with a ViewGroup creates a new holder on each call.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory33 extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, the owner class, "<init>" and the JVM descriptor describe the referenced
     * constructor for reflection and equality.
     */
    public static final ViewHolderFactory33 INSTANCE = new ViewHolderFactory33(1, TaxDocsListHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a ViewGroup fails this cast with a ClassCastException.
        ViewGroup group = (ViewGroup) obj;
        return new TaxDocsListHolder(group);
    }

    public ViewHolderFactory33(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
