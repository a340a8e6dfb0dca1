package unnamed;

import android.net.Uri;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * OneExecution: each command is delivered once and is not replayed when the view reattaches.
 */
@OneExecution
public interface ProfileDocumentView extends MvpView {
    void showDialog(String str, String str2);

    void showError(String str);

    void showPhoto(Uri uri);

    void showPreview(Uri uri);

    void showProgress();

    void showTitle(String str);
}
