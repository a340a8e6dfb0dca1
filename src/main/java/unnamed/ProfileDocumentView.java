/*
 * Moxy view for a profile document screen; @OneExecution makes each command run once, without
 * being replayed when the view reattaches.
 */
package unnamed;

import android.net.Uri;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface ProfileDocumentView extends MvpView {
    void showDialog(String title, String message);

    void showError(String message);

    void showPhoto(Uri uri);

    void showPreview(Uri uri);

    void showProgress();

    void showTitle(String title);
}
