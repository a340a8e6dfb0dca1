/*
 * One wrapper around an untyped delegate that serves four unrelated callback interfaces. Each
 * method casts the delegate to the type it needs. Only the method matching the delegate's real
 * type can run without a ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketScreenArgs;
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketScreenFragment;

public final class DelegateWrapper implements Callback, ImageSourceReader.AvailabilityListener, MapFunction, BundleStringSaver {
    public final Object delegate;

    public DelegateWrapper(Object obj) {
        this.delegate = obj;
    }

    @Override // unnamed.ImageSourceReader.AvailabilityListener
    public void onImageAvailable(ImageSourceReader imageReader) {
        // Increments c while holding the monitor of a, so other code synchronizing on a sees a
        // consistent count. The reader is then passed to i outside that lock.
        androidx.camera.core.f fVar = (androidx.camera.core.f) this.delegate;
        synchronized (fVar.a) {
            fVar.c++;
        }
        fVar.i(imageReader);
    }

    @Override // unnamed.MapFunction
    public Object apply(Object obj) {
        return ((ItemConverter) this.delegate).invoke(obj);
    }

    @Override // unnamed.Callback
    public Object create(Object obj) {
        // Creates a new MarketScreenFragment on every call, using the stored arguments. The
        // argument passed to create is ignored.
        MarketScreenArgs marketScreenArgs = (MarketScreenArgs) this.delegate;
        MarketScreenFragment fragment = new MarketScreenFragment();
        fragment.setScreenArgs(marketScreenArgs);
        return fragment;
    }

    /**
     * The argument order is swapped: the function receives the string first and the bundle second.
     */
    @Override // unnamed.BundleStringSaver
    public void apply(Bundle bundle, String str) {
        ((Function2) this.delegate).invoke(str, bundle);
    }
}
