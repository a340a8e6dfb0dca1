/*
 * Suspend lambda that gathers app and device details for analytics into a map of twelve entries:
 * installer package, app name, version, model, platform, font scale, display densities and their
 * ratio, open count and VPN state. invoke builds a fresh instance through create and runs
 * invokeSuspend at once. The body never suspends, so it returns the map directly. Density readings
 * fall back to 1 when the build fingerprint is "robolectric".
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.app.info.DefaultAppInfoProvider;
import kotlinx.coroutines.CoroutineScope;

@CoroutineDebugMetadata(c = "ru.syredex.android.common.app.info.AppInfoProviderImpl$getExtraAppInfoForAnalytics$2", f = "AppInfoProvider.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ExtraAppInfoForAnalytics extends SuspendLambda implements Function2 {
    public final DefaultAppInfoProvider provider;

    public ExtraAppInfoForAnalytics(DefaultAppInfoProvider defaultAppInfoProvider, Continuation<? super ExtraAppInfoForAnalytics> continuation) {
        super(2, (Continuation) continuation);
        this.provider = defaultAppInfoProvider;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExtraAppInfoForAnalytics(this.provider, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // fail.
        return ((ExtraAppInfoForAnalytics) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the lambda was resumed with a failure result, that exception is rethrown before any
        // work is done.
        ResultUtils.throwOnFailure(obj);
        Context context = this.provider.context;
        String str = "error";
        try {
            // API 30 and later use getInstallSourceInfo, while older versions use
            // getInstallerPackageName. Any exception leaves the value "error".
            str = Build.VERSION.SDK_INT >= 30 ? context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName() : context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception unused) {
        }
        // A null installer, which is returned when no installer is recorded, is sent as an empty
        // string.
        if (str == null) {
            str = "";
        }
        String string = this.provider.resources.getString(2131951718);
        DisplayInfoProvider displayInfo = this.provider.appConfig;
        Pair[] pairArr = new Pair[12];
        pairArr[0] = new Pair("appName", string);
        pairArr[1] = new Pair("version", "3.97.1");
        pairArr[2] = new Pair("DeviceModel", Build.MODEL);
        pairArr[3] = new Pair("DevicePlatform", StringUtils.concat("Android ", Build.VERSION.RELEASE));
        pairArr[4] = new Pair("font_scale", displayInfo.getFontScaleName());
        pairArr[5] = new Pair("font_scale_value", Float.valueOf(displayInfo.getFontScale()));
        Integer num = displayInfo.context.getResources().getDisplayMetrics().densityDpi;
        NumberFormat numberFormat = CommonUtils.numberFormat;
        String fingerprint = Build.FINGERPRINT;
        // Density values fall back to 1 under Robolectric.
        if ("robolectric".equals(fingerprint)) {
            num = null;
        }
        float density = num != null ? num.intValue() : 1;
        Integer stableDensity = DisplayMetrics.DENSITY_DEVICE_STABLE;
        if ("robolectric".equals(fingerprint)) {
            stableDensity = null;
        }
        float stableDensityValue = stableDensity != null ? stableDensity.intValue() : 1;
        Float divisor = stableDensityValue;
        // A zero stable density would make the division give infinity, which new BigDecimal
        // rejects, so the divisor falls back to 1.
        if (stableDensityValue == 0.0F) {
            divisor = null;
        }
        // ui_scale is the current density divided by the stable density, rounded HALF_UP to two
        // places: 480 / 420 = 1.142857... gives 1.14, and 440 / 440 gives 1.0.
        pairArr[6] = new Pair("ui_scale", Float.valueOf(new BigDecimal(density / (divisor != null ? divisor.floatValue() : 1.0F)).setScale(2, RoundingMode.HALF_UP).floatValue()));
        Integer num2 = displayInfo.context.getResources().getDisplayMetrics().densityDpi;
        if ("robolectric".equals(fingerprint)) {
            num2 = null;
        }
        // The raw current and stable densities are also sent as integers, with the same
        // Robolectric fallback to 1.
        pairArr[7] = new Pair("ui_density_value", new Integer(num2 != null ? num2.intValue() : 1));
        Integer num3 = DisplayMetrics.DENSITY_DEVICE_STABLE;
        if ("robolectric".equals(fingerprint)) {
            num3 = null;
        }
        pairArr[8] = new Pair("ui_density_default_value", new Integer(num3 != null ? num3.intValue() : 1));
        // Keys are lowercased with Locale.ROOT so they stay "installer", "open_count" and
        // "is_vpn_connected" under any default locale, including Turkish, where the letter i would
        // otherwise change.
        String lowerCase = "INSTALLER".toLowerCase(Locale.ROOT);
        pairArr[9] = new Pair(lowerCase, str);
        String lowerCase2 = "OPEN_COUNT".toLowerCase(Locale.ROOT);
        AppComponent appComponent = App.appComponent;
        // The open count comes from the "pref_open_count" preference of the component held in
        // App.componentHolder.
        pairArr[10] = new Pair(lowerCase2, new Long(((AppComponent) App.componentHolder.get()).preferences().getLong("pref_open_count")));
        String lowerCase3 = "IS_VPN_CONNECTED".toLowerCase(Locale.ROOT);
        // The VPN flag is sent as the string "true" or "false", not as a boolean.
        pairArr[11] = new Pair(lowerCase3, String.valueOf(this.provider.buildInfo.isVpnConnected()));
        return MapUtilsKt.mapOf(pairArr);
    }
}
