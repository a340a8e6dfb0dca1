/*
 * Dialog click handler that calls proceed() on the held SSL error handler when one was given, then
 * dismisses the dialog whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class ProceedOnClickListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    public ProceedOnClickListener(SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.handler != null) {
            this.handler.proceed();
        }
        dialog.dismiss();
    }
}
