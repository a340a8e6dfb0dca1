/*
 * On click, looks up the owning dialog's presenter through its first delegated property. It then
 * sends a message through EventTracker.showMessage with the presenter's router and a string
 * resource, and finally asks the presenter's view state to close.
 */
package unnamed;

import android.view.View;

import kotlin.reflect.KProperty;

import ru.syredex.android.feed.osagonotifications.dialogs.removedcar.RemovedCarPresenter;

public final class RemovedCarClickListener implements View.OnClickListener {

    public final RemovedCarDialog owner;

    public RemovedCarClickListener(RemovedCarDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        KProperty[] kPropertyArr = RemovedCarDialog.delegatedProperties;
        RemovedCarDialog removedCarDialog = this.owner;
        RemovedCarPresenter removedCarPresenter = (RemovedCarPresenter) removedCarDialog.presenterDelegate.getValue(removedCarDialog, kPropertyArr[0]);
        EventTracker.showMessage(removedCarPresenter.router, 2131952183);
        removedCarPresenter.getViewState().close();
    }
}
