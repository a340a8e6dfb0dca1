/*
 * Failure listener that only logs a settings fetch error and its exception at error level under
 * the FirebaseCrashlytics tag.
 */
package unnamed;

import android.util.Log;
import com.google.android.gms.tasks.OnFailureListener;

public final class SettingsFetchErrorLogger implements OnFailureListener {
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
    }
}
