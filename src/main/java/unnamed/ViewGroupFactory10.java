/*
 * Function reference to the ProductTagsDelegate constructor that takes a ViewGroup: invoking the
 * shared FACTORY with a parent ViewGroup builds a new delegate for that parent.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupFactory10 extends FunctionReferenceImpl implements Function1
{
    public static final ViewGroupFactory10 FACTORY;

    static {
        FACTORY = new ViewGroupFactory10(1, ProductTagsDelegate.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        final ViewGroup viewGroup = (ViewGroup) o;
        // getClass() fails fast if the parent is null.
        viewGroup.getClass();
        return new ProductTagsDelegate(viewGroup);
    }

    public ViewGroupFactory10(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
