/*
 * Contract for an object that exposes its items as a list and writes its state into a Bundle under
 * a key the caller chooses.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public interface BundleStorage {
    ArrayList getItems();

    void saveState(Bundle bundle, String key);
}
