/*
 * Prepares a custom text view for the platform autofill service and keeps the manager, the view's
 * autofill id and the given registry together. Construction fails instead of yielding a half-set
 * helper when the service or the id is missing.
 */
package unnamed;

import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;

public final class AutofillHelper implements ServiceMarker {
    public final CustomTextView view;
    public final OrderedRegistry presenter;
    public final AutofillManager autofillManager;
    public final AutofillId autofillId;

    public AutofillHelper(CustomTextView view, OrderedRegistry presenter) {
        this.view = view;
        this.presenter = presenter;
        AutofillManager autofillManager = (AutofillManager) view.getContext().getSystemService(AutofillManager.class);
        if (autofillManager == null) {
            InstallationsComponentFactory.throwIllegalState("Autofill service could not be located.");
            throw null;
        }
        this.autofillManager = autofillManager;
        // 1 is IMPORTANT_FOR_AUTOFILL_YES, and it is set before the view's autofill id is read
        // below.
        view.setImportantForAutofill(1);
        AutofillId autofillId = view.getAutofillId();
        // A view with no autofill id cannot be reported to the manager, so construction stops
        // here.
        if (autofillId == null) {
            throw StringValueFactory.create("Required value was null.");
        }
        this.autofillId = autofillId;
    }
}
