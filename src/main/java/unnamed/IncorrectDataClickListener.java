/*
 * Handles a click in the incorrect-data dialog: it reports an analytics event through the dialog's
 * presenter and then asks the presenter's view state to close.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog;
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataPresenter;

public final class IncorrectDataClickListener implements View.OnClickListener {

    public final IncorrectDataDialog owner;

    public IncorrectDataClickListener(IncorrectDataDialog incorrectDataDialog) {
        this.owner = incorrectDataDialog;
    }

    @Override
    public final void onClick(View view) {
        IncorrectDataDialog.Companion companion = IncorrectDataDialog.Companion;
        IncorrectDataDialog oldIncorrectDataDialog = this.owner;
        IncorrectDataPresenter presenter = oldIncorrectDataDialog.getPresenter2();
        // The event is identified by a fixed resource id, and it is reported before close is
        // requested.
        AnalyticsReporter.reportEvent(presenter.analyticsManager, 2131952131);
        presenter.getViewState().close();
    }
}
