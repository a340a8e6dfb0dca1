/*
 * Exposes the CarouselViewHolder constructor as a shared single-argument Kotlin function, so
 * INSTANCE can be passed wherever a ViewGroup-to-holder factory is needed.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CarouselHolderFactory extends FunctionReferenceImpl implements Function1 {

    /**
     * The arity 1 and the JVM signature describe the referenced constructor.
     */
    public static final CarouselHolderFactory INSTANCE = new CarouselHolderFactory(1, CarouselViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public CarouselHolderFactory(int i, Class owner, String str, String str2, int i2) {
        super(i, owner, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        return new CarouselViewHolder(viewGroup);
    }
}
