/*
 * Moxy view contract: the interface-level @OneExecution makes each method without its own
 * annotation run once and not replay to views that reattach.
 */
package unnamed;

import javax.net.ssl.TrustManagerFactory;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface NotificationView extends MvpView {

    /**
     * setLoading overrides that with AddToEndSingle, so the newest loading flag is replayed to a
     * view that attaches later.
     */
    @AddToEndSingle
    void setLoading(boolean loading);

    void setRefreshEnabled(boolean enabled);

    void showMessage(String messageHtml, boolean withMarkers);

    void hideKeyboard();

    void showMessageRes(int messageResId);

    void showCertificateError(String url, TrustManagerFactory trustManager);

    void showError(String messageRes);

    void showEmpty();
}
