/*
 * Singleton function reference that builds a ListBlockHolder from a ViewGroup, so that constructor
 * can be passed wherever a one-argument Function1 is expected.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ListBlockHolderFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 together with the <init> signature describes the referenced constructor that takes
     * one ViewGroup.
     */
    public static final ListBlockHolderFactory FACTORY = new ListBlockHolderFactory(1,
            ListBlockHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object object) {
        // Throws ClassCastException for any argument that is not a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) object;
        return new ListBlockHolder(viewGroup);
    }

    public ListBlockHolderFactory(int i, Class clazz, String name, String str3, int type) {
        super(i, clazz, name, str3, type);
    }
}
