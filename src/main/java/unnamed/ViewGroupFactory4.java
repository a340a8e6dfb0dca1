/*
 * Function reference to GroupViewHolder's single-ViewGroup constructor. invoke takes the parent
 * ViewGroup and returns a new holder, and FACTORY is the shared instance. getClass() turns a null
 * parent into a NullPointerException.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupFactory4 extends FunctionReferenceImpl implements Function1 {
    public static final ViewGroupFactory4 FACTORY = new ViewGroupFactory4(1, GroupViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewGroupFactory4(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public Object invoke(Object parent) {
        ViewGroup group = (ViewGroup)parent;
        group.getClass();
        return new GroupViewHolder(group);
    }
}
