/*
 * Thin wrapper that forwards virtual-view autofill value and visibility changes to an
 * AutofillManager.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

public final class AutofillNotifier {
    public final AutofillManager autofillManager;

    public AutofillNotifier(AutofillManager autofillManager) {
        this.autofillManager = autofillManager;
    }

    public final void notifyValueChanged(CustomTextView view, int virtualId, AutofillValue value) {
        autofillManager.notifyValueChanged(view, virtualId, value);
    }

    public final void notifyVisibilityChanged(View view, int virtualId, boolean visible) {
        // AutofillManager.notifyViewVisibilityChanged exists only from API 27, so on older
        // versions the visibility change is dropped without error.
        if (Build.VERSION.SDK_INT >= 27) {
            autofillManager.notifyViewVisibilityChanged(view, virtualId, visible);
        }
    }
}
