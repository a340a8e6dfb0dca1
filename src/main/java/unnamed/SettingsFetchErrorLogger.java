package unnamed;

import android.util.Log;
import androidx.lifecycle.Observer;

public final class SettingsFetchErrorLogger implements Observer {
    @Override // unnamed.Observer
    public final void onFailure(Exception exception) {
        // Failures are only logged under the FirebaseCrashlytics tag, never rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
    }
}
