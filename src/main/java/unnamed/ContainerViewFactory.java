/*
 * Kotlin constructor reference that, when invoked with a ViewGroup, returns a new ContainerView
 * wrapping it; FACTORY is the shared instance to pass as a one-argument function.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContainerViewFactory extends FunctionReferenceImpl implements Function1 {
    public static final ContainerViewFactory FACTORY = new ContainerViewFactory(1, ContainerView.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ContainerViewFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        ViewGroup p02 = (ViewGroup) p0;
        // Null input fails here, before the view is built.
        Intrinsics.checkNotNullParameter(p02, "p0");
        return new ContainerView(p02);
    }
}
