/*
 * Single-method callback that receives an Android Bundle and a String key.
 */
package unnamed;

import android.os.Bundle;

public interface BundleStringSaver {
   void saveString(Bundle bundle, String key);
}
