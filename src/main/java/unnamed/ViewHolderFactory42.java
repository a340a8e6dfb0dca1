/*
 * Function object that builds a ContainerViewHolder from a ViewGroup, exposed as the shared
 * INSTANCE so it can be passed where a factory function is expected.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory42 extends FunctionReferenceImpl implements Function1 {

    /**
     * Arguments describe a one-parameter reference to the ContainerViewHolder constructor that
     * takes a ViewGroup.
     */
    public static final ViewHolderFactory42 INSTANCE = new ViewHolderFactory42(1, ContainerViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);


    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewgroup = (ViewGroup) obj;
        // A null parent throws NullPointerException before construction; each call returns a new
        // holder.
        viewgroup.getClass();
        ContainerViewHolder view = new ContainerViewHolder(viewgroup);
        return view;
    }

    public ViewHolderFactory42(int p0, Class p1, String p2, String p3, int arg5) {
        super(p0, p1, p2, p3, arg5);
    }
}
