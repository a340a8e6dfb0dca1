/*
 * Image request listener with empty success and cancel callbacks; onError turns the error's
 * throwable into a string.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Objects;

public final class LoggingCallback implements ImageRequest.Listener {
    @Override
    public final void onSuccess(SuccessResult successResult) {
    }

    @Override
    public final void onError(ErrorResult errorResult) {
        // Objects.toString gives "null" for a missing throwable instead of throwing.
        Objects.toString(errorResult.throwable);
        NumberFormat numberFormat = NumberFormats.DEFAULT;
    }

    @Override
    public final void onCancel() {
    }
}
