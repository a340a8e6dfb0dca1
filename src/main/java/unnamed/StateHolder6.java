/*
 * Saves state into a Bundle and restores it from a Parcelable; since a Bundle is Parcelable, a
 * saved state can be passed straight back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public interface StateHolder6 {
    Bundle saveState();

    void restoreState(Parcelable state);
}
