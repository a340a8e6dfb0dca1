/*
 * Kotlin function reference to the FeedWidgetHolder constructor that takes a ViewGroup. FACTORY is
 * the shared instance, and each invoke builds a new holder for the given parent.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FeedWidgetHolderCreator extends FunctionReferenceImpl implements Function1 {
    public static final FeedWidgetHolderCreator FACTORY = new FeedWidgetHolderCreator(1, FeedWidgetHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public FeedWidgetHolderCreator(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup parent = (ViewGroup) obj;
        // A null parent throws NullPointerException here, before construction.
        parent.getClass();
        return new FeedWidgetHolder(parent);
    }
}
