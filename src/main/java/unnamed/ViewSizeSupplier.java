/*
 * Supplies a DrawerSize2 for the host's view, built from a packed pixel size and a packed dp size.
 * When PackedSize.isEqual(0L, 0L) is true, it unwraps the view's context to an Activity,
 * InputMethodService or Application and measures the bounds from BoundsConfig's calculator.
 * Without such a context, it falls back to the configuration's screen size in dp, converted
 * through the density. When the check is false, the pixel size is zero.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.view.View;

import kotlin.jvm.functions.Function0;
import androidx.window.core.Bounds;
import kotlin.jvm.internal.Lambda;

public final class ViewSizeSupplier extends Lambda implements Function0<DrawerSize2> {

    public final ComponentHost2 host;

    public ViewSizeSupplier(ComponentHost2 componentHost2) {
        super(0);
        this.host = componentHost2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final DrawerSize2 invoke() {
        boolean isZero = PackedSize.isEqual(0L, 0L);
        View view = this.host.view;
        if (isZero) {
            Context context = view.getContext();
            Context context2 = context;
            // Unwrap the context up to the hosting Activity, InputMethodService or Application
            while (true) {
                // A context that is not a ContextWrapper, or a wrapper with a null base context,
                // ends the search with null.
                if (context2 instanceof ContextWrapper) {
                    if ((context2 instanceof Activity) || (context2 instanceof InputMethodService) || (context2 instanceof Application)) {
                        break;
                    }
                    ContextWrapper contextWrapper = (ContextWrapper) context2;
                    if (contextWrapper.getBaseContext() != null) {
                        context2 = contextWrapper.getBaseContext();
                        continue;
                    }
                }
                context2 = null;
                break;
            }
            if (context2 != null) {
                BoundsConfig.instance.getClass();
                BoundsCalculator calculator = BoundsConfig.Companion.calculator;
                calculator.getClass();
                Bounds bounds = calculator.compute(context2).bounds;
                int width = bounds.toRect().width();
                // Width goes into the high 32 bits and height into the low 32 bits, so 1080 by
                // 2400 pixels packs as (1080 << 32) | 2400.
                long pixelSize = 0xffffffffL & bounds.toRect().height() | (long) width << 32;
                long dpSize = DensityKt.getDensity(context2).convert(FloatUtils.toFloatSize(pixelSize));
                return new DrawerSize2(pixelSize, dpSize);
            }
            // The fallback uses the view's own context, because the unwrapped one is null on this
            // path.
            Configuration configuration = context.getResources().getConfiguration();
            Density density = DensityKt.getDensity(context);
            long dpSize = DpSizes.pack(configuration.screenWidthDp, configuration.screenHeightDp);
            long size = density.toSize(dpSize);
            // size holds two float bit patterns. Each half is decoded to a float and truncated to
            // int, then repacked with width high and height low.
            int width = (int) Float.intBitsToFloat((int) (size >> 32));
            long pixelSize = (int) Float.intBitsToFloat((int) (size & 0xffffffffL)) & 0xffffffffL | (long) width << 32;
            return new DrawerSize2(pixelSize, dpSize);
        }
        long dpSize = DensityKt.getDensity(view.getContext()).convert(FloatUtils.toFloatSize(0L));
        return new DrawerSize2(0L, dpSize);
    }
}
