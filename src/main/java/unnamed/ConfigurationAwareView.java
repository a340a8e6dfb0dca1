/*
 * Plain View that runs the given callback each time the system reports a configuration change to
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ConfigurationAwareView extends View {
    public final ConfigChangeCallback callback;

    public ConfigurationAwareView(ConfigChangeCallback configChangeCallback, Context context) {
        super(context);
        this.callback = configChangeCallback;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Dereferences newConfig, so a null configuration throws before the callback runs.
        newConfig.getClass();
        this.callback.run();
    }
}
