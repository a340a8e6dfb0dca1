package unnamed;

import android.app.Dialog;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebChromeClient that shows the host's dialog once, the first time page loading reaches 100
 * percent.
 */
public final class ProgressDialogClient extends WebChromeClient {

    public final ViewHost dialogHost;

    public ProgressDialogClient(ViewHost dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // The pageLoaded flag is set before showing, so later 100-percent reports, for example
        // from reloads, don't show the dialog again.
        if (!dialogHost.pageLoaded && newProgress == 100) {
            dialogHost.pageLoaded = true;

            Dialog dialog = dialogHost.dialog;

            if (dialog != null) {
                // The dialog is not shown while the activity is finishing, which avoids a window
                // leak; in that case pageLoaded is still set.
                if (!dialogHost.activity.isFinishing()) {
                    dialog.show();
                }
            }
        }
    }
}
