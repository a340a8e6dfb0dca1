/*
 * Singleton function reference that builds a TaxDocsListHolder from a ViewGroup, so that
 * constructor can be passed wherever a one-argument Function1 is expected.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TaxDocsListHolderFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 together with the <init> signature describes the referenced constructor that takes
     * one ViewGroup.
     */
    public static final TaxDocsListHolderFactory FACTORY = new TaxDocsListHolderFactory(1,
            TaxDocsListHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object object) {
        // Throws ClassCastException for any argument that is not a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) object;
        return new TaxDocsListHolder(viewGroup);
    }

    public TaxDocsListHolderFactory(int i, Class clazz, String str, String str2, int i2) {
        super(i, clazz, str, str2, i2);
    }
}
