/*
 * Singleton function reference to the TaxDocsListHolder constructor, so a Function1 can turn a
 * parent ViewGroup into a holder. The super arguments describe the reference as arity 1 on the
 * <init>(ViewGroup) signature.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TaxDocsListHolderCreator extends FunctionReferenceImpl implements Function1 {
    public static final TaxDocsListHolderCreator INSTANCE = new TaxDocsListHolderCreator(1, TaxDocsListHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // Fails with a NullPointerException on a null parent before the holder is built.
        viewGroup.getClass();
        return new TaxDocsListHolder(viewGroup);
    }

    public TaxDocsListHolderCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
