/*
 * Zero-argument function that returns the shared TextStyleMerger.DefaultBrush on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return TextStyleMerger.DefaultBrush;
    }
}
