package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Helper for marking an AccessibilityNodeInfo as a text entry key.
 */
public final class AccessibilityHelper2 {

	public static void markAsTextEntryKey(AccessibilityNodeInfo nodeInfo) {
		// setTextEntryKey exists only from API level 29, so callers must check the version.
		nodeInfo.setTextEntryKey(true);
	}
}
