package unnamed;

import android.view.View;

import ru.syredex.android.fines.list.dialog.HasNotMyFinePresenter;

/**
 * On click, logs an event through the presenter's messenger, then asks the view state to close the
 * dialog; the event is logged before the close.
 */
public final class NotMyFineClickListener implements View.OnClickListener {

    public final HasNotMyFineDialog owner;

    public NotMyFineClickListener(HasNotMyFineDialog hasNotMyFineDialog) {
        this.owner = hasNotMyFineDialog;
    }

    @Override
    public final void onClick(View view) {
        HasNotMyFineDialog.Companion companion = HasNotMyFineDialog.Companion;
        HasNotMyFinePresenter presenter = this.owner.getPresenter();
        EventTracker.trackEventById(presenter.getMessenger(), 2131952114);
        presenter.getViewState().closeDialog();
    }
}
