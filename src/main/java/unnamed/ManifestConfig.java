/*
 * Reads session settings from the app's manifest meta-data once, in the constructor. It answers
 * the restart timeout, enabled flag and sampling rate from that Bundle. Each getter returns null
 * when its key is absent. updateSettings has nothing to refresh and returns at once.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;

public final class ManifestConfig implements SessionConfigSource {

    public final Bundle metaData;

    public ManifestConfig(Context context) {
        try {
            context.getClass();
            // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled in.
            // Any failure, such as NameNotFoundException, is rethrown unchanged by the catch
            // below.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            Bundle bundle2 = Bundle.EMPTY;
            // A null metaData becomes Bundle.EMPTY, so the getters can call containsKey without a
            // null check.
            this.metaData = bundle == null ? bundle2 : bundle;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final kotlin.time.b getRestartTimeout() {
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The value is read as an int count of seconds. For example, 1800 is passed to c.d
            // with DurationScale.SECONDS. A value stored under another type reads as 0.
            long duration = kotlin.time.c.d(bundle.getInt("firebase_sessions_sessions_restart_timeout"), DurationScale.SECONDS);
            return new kotlin.time.b(duration);
        }
        return null;
    }

    @Override
    public final Boolean getSessionsEnabled() {
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public final Object updateSettings(Continuation2<? super Unit> continuation2) {
        return Unit.INSTANCE;
    }

    @Override
    public final Double getSamplingRate() {
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
