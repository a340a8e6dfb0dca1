/*
 * Consumer that handles each configuration value it accepts the same way: it forwards the held
 * activity and the result of sidecar.c(activity) to the sidecar's callback field e, if that field
 * is set.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.window.layout.adapter.sidecar.SidecarCompat;

public final class SidecarConfigListener implements Consumer3 {

    public final SidecarCompat sidecar;
    public final Activity activity;

    public SidecarConfigListener(SidecarCompat sidecarCompat, Activity activity) {
        this.sidecar = sidecarCompat;
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) {
        Configuration configuration = (Configuration) t;
        SidecarCompat sidecarCompat = this.sidecar;
        SidecarCompat.b callback = sidecarCompat.e;
        // With no callback set, the configuration update is dropped.
        if (callback != null) {
            Activity activity = this.activity;
            callback.a(activity, sidecarCompat.c(activity));
        }
    }
}
