/*
 * Offers two shared instances. Each reads the display density from a Context's resources and
 * resolves a fallback by asking the holder in LazyHolder for its current value.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class DensityProvider implements VersionedBackend, ValueProvider {
    public static final DensityProvider fallbackInstance = new DensityProvider();
    public static final DensityProvider densityInstance = new DensityProvider();

    @Override
    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public Object resolveFallback() {
        List entries = SharedConstants.ENTRIES;
        return LazyHolder.holder.get().currentValue();
    }
}
