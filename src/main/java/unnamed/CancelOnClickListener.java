package unnamed;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/** The SSL error prompt's cancel button: the page load is cancelled, then the prompt closes. */
public final class CancelOnClickListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    public CancelOnClickListener(SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.handler != null) {
            this.handler.cancel();
        }
        dialog.dismiss();
    }
}
