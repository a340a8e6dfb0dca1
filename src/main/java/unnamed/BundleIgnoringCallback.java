/*
 * Casts the second argument to a Bundle, throws NullPointerException if either argument is null,
 * and otherwise returns Unit without using them.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BundleIgnoringCallback implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object view, Object bundle) {
        Bundle value = (Bundle) bundle;
        ValueReference<Object>[] valueReferenceArr = InfoBottomSheet.delegates;
        view.getClass();
        value.getClass();
        return Unit.INSTANCE;
    }
}
