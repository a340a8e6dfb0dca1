/*
 * Reads the value stored under the data key of a bundle, requested as a FeedbackTab.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public final class BundleExtras {
    public static Serializable getSerializableData(Bundle bundle) {
        return bundle.getSerializable("KEY_DATA", FeedbackTab.class);
    }
}
