/*
 * Callback pair notified with a Uri when it is opened and when it is closed.
 */
package unnamed;

import android.net.Uri;

public interface UriListener {
    void onUriClosed(Uri uri);

    void onUriOpened(Uri uri);
}
