/*
 * Kotlin function-reference object: invoke casts its single argument to ViewGroup and returns a
 * new GroupViewHolder built from it.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Constructor reference to GroupViewHolder(ViewGroup)
public final class HolderFactoryReference extends FunctionReferenceImpl implements Function1 {

    /**
     * Shared instance with arity 1 to match Function1, GroupViewHolder as its owner, and the JVM
     * constructor name and descriptor for the ViewGroup constructor.
     */
    public static final HolderFactoryReference INSTANCE = new HolderFactoryReference(1, GroupViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public HolderFactoryReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        return new GroupViewHolder(viewGroup);
    }
}
