/*
 * Singleton function reference that builds a ListRowHolder from a ViewGroup, so that constructor
 * can be passed wherever a one-argument Function1 is expected.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ListRowHolderFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 together with the <init> signature describes the referenced constructor that takes
     * one ViewGroup.
     */
    public static final ListRowHolderFactory FACTORY = new ListRowHolderFactory(1,
            ListRowHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object object) {
        // Throws ClassCastException for any argument that is not a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) object;
        return new ListRowHolder(viewGroup);
    }

    public ListRowHolderFactory(int i, Class klass, String name, String str3, int type) {
        super(i, klass, name, str3, type);
    }
}
