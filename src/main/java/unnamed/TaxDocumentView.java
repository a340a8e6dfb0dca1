/*
 * Moxy view with three display commands, and @OneExecution makes each command run once instead of
 * replaying when the view reattaches.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface TaxDocumentView extends MvpView {

    void showDetails(TaxDetails taxDetails, String title);

    void showMessage(TaxInfo taxInfo);

    void showDocument(ServiceArgs serviceArgs, String title);

}
