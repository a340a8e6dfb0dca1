/*
 * Binder-style interface with two callbacks, each receiving a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ServiceCallback2 extends IInterface {
    void onResult(Bundle bundle);

    void onEvent(Bundle bundle);
}
