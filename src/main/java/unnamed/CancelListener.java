/*
 * Sends a taxes analytics event with the cancel string resource when the dialog is cancelled; the
 * tracker is read through the fragment's presenter at cancel time, not stored.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final TaxDetailsFragment fragment;

    public CancelListener(TaxDetailsFragment taxDetailsFragment) {
        this.fragment = taxDetailsFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        EventTracker.trackTaxesEvent$default(this.fragment.getPresenter().analytics, R.string.appmetrica_menu_media_cancel, null, null, 6);
    }
}
