/*
 * Single shared function object that returns a new GroupViewHolder for a given ViewGroup. The
 * argument must be a ViewGroup, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// constructor reference to GroupViewHolder(ViewGroup)
public final class ViewGroupToHolderFactory extends FunctionReferenceImpl implements Function1 {

    /**
     * The arity 1 and the JVM signature describe the referenced constructor for Kotlin reflection
     * and equality checks.
     */
    public static final ViewGroupToHolderFactory INSTANCE = new ViewGroupToHolderFactory(1, GroupViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewGroupToHolderFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return new GroupViewHolder((ViewGroup) obj);
    }
}
