/*
 * Handle to a View that is released through dispose.
 */
package unnamed;

import android.view.View;

public interface ViewHandle {
    void dispose();

    View getView();
}
