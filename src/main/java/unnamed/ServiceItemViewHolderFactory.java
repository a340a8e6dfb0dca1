/*
 * Kotlin function reference to the ServiceItemViewHolder constructor, so adapters can build
 * holders from a parent ViewGroup. The argument must be a ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ServiceItemViewHolderFactory extends FunctionReferenceImpl implements Function1 {

    @Override
    public final Object invoke(Object p0) {
        ViewGroup group = (ViewGroup) p0;
        return new ServiceItemViewHolder(group);
    }

    /**
     * One shared instance. The metadata records arity 1, the owner class, the constructor name and
     * its JVM signature.
     */
    public static final ServiceItemViewHolderFactory INSTANCE = new ServiceItemViewHolderFactory(1, ServiceItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ServiceItemViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
