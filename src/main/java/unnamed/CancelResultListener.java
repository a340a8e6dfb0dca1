/*
 * On dialog cancel, wraps the stored message in a Bundle under the key message_extra and hands it,
 * with the stored ErrorDialog.Action, to the ErrorActionHandler; a fresh bundle is built on each
 * cancel.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import kotlin.Pair;
import ru.syredex.android.feed.osagonotifications.dialogs.ErrorDialog;

public final class CancelResultListener implements DialogInterface.OnCancelListener {
    public final ErrorActionHandler callback;
    public final ErrorDialog.Action resultKey;
    public final String message;

    public CancelResultListener(ErrorActionHandler callback, ErrorDialog.Action resultKey, String message) {
        this.callback = callback;
        this.resultKey = resultKey;
        this.message = message;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Bundle result = BundleFactory.bundleOf(new Pair<>("message_extra", message));

        callback.invoke(resultKey, result);
    }
}
