/*
 * Function-reference singleton for the ViewGroupHolder constructor. Each invoke casts its argument
 * to ViewGroup and returns a new holder.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupFactory2 extends FunctionReferenceImpl implements Function1 {
    public static final ViewGroupFactory2 INSTANCE = new ViewGroupFactory2(1, ViewGroupHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewGroupFactory2(int arguments, Class<?> clazz, String name, String fullName, int bound) {
        super(arguments, clazz, name, fullName, bound);
    }

    @Override
    public Object invoke(Object object) {
        // An argument that is not a ViewGroup throws ClassCastException here.
        ViewGroup viewGroup = (ViewGroup) object;
        return new ViewGroupHolder(viewGroup);
    }
}
