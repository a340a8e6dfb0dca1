/*
 * Reads the component picked in a system chooser from an intent's CHOSEN_COMPONENT extra, as a
 * ComponentName.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

public final class ChooserExtras {

    public static Object getChosenComponent(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT", ComponentName.class);
    }
}
