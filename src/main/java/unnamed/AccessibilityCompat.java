/*
 * Sets whether an accessibility event carries sensitive data by passing the flag directly to the
 * event.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityCompat {
	
    public static void setDataSensitive(AccessibilityEvent event, boolean isDataSensitive) {
        event.setAccessibilityDataSensitive(isDataSensitive);
    }
}
