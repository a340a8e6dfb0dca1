/*
 * Dialog button listener that, on any click, records a taxes analytics event through the owning
 * fragment's presenter tracker, ignoring which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class MessageClickListener implements DialogInterface.OnClickListener {
    public final TaxDetailsFragment owner;

    public MessageClickListener(TaxDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ValueReference[] valueReferenceArr = TaxDetailsFragment.delegatedProperties;
        AnalyticsHelper.trackTaxesEvent(owner.getPresenter19().tracker, 2131952451, null, null, 6);
    }
}
