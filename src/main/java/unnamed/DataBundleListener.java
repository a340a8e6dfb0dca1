/*
 * Reads a DialogResult stored under "KEY_DATA" in a bundle and passes it to the launcher's dialog
 * callbacks when both exist.
 */
package unnamed;

import androidx.core.os.BundleCompat;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcelable;

public final class DataBundleListener implements BundleStringSaver {
    public final RequestKeyDialogLauncher launcher;

    @Override
    public final void saveString(Bundle bundle, String key) {
        Parcelable parcelable;
        try {
            // The class loader is set so the bundle can rebuild a DialogResult when it unparcels.
            bundle.setClassLoader(DialogResult.class.getClassLoader());
            parcelable = BundleCompat.getParcelable(bundle, "KEY_DATA", DialogResult.class);
        } catch (BadParcelableException unused) {
            parcelable = null;
        }
        DialogResult dialogResult = (DialogResult) parcelable;
        if (dialogResult != null) {
            // The callbacks are read from the launcher on each call, so ones set after
            // construction are still used.
            PrepayCallbacks prepayCallbacks = this.launcher.dialogFactory;
            if (prepayCallbacks != null) {
                prepayCallbacks.invoke(dialogResult);
            }
        }
    }

    public DataBundleListener(ResultContext resultContext, RequestKeyDialogLauncher requestKeyDialogLauncher) {
        this.launcher = requestKeyDialogLauncher;
    }
}
