/*
 * Builds accessibility collection info for a list with the given number of rows, a single column
 * and no hierarchy.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityCollections {
    public static AccessibilityNodeInfo.CollectionInfo createCollectionInfo(int i) {
        return new AccessibilityNodeInfo.CollectionInfo(i, 1, false);
    }
}
