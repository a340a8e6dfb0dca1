/*
 * Function reference to the ViewGroupHolder constructor; invoke wraps the given ViewGroup in a new
 * holder, and HOLDER_FACTORY is the shared instance.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HolderFactoryFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, with a signature that names the constructor taking one ViewGroup.
     */
    public static final HolderFactoryFunction HOLDER_FACTORY = new HolderFactoryFunction(1, ViewGroupHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // getClass() rejects a null ViewGroup before the holder is built.
        viewGroup.getClass();
        return new ViewGroupHolder(viewGroup);
    }

    public HolderFactoryFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
