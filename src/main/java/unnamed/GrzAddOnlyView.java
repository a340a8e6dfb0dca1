package unnamed;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * The receipt screen: a web view showing the receipt, a bottom bar to request the payment order
 * file, and saving the receipt as a PDF. DocumentsViewState is its Moxy view state.
 */
@AddToEndSingle
public interface GrzAddOnlyView extends MvpBaseView {
    void loadDocuments(String url);

    void setBottomBarVisibility(boolean visible);

    void initWebView();

    void setSuccessResultVisibility(boolean visible);

    void setupListeners();

    @OneExecution
    void showContent();

    void requestSelectPathForDownloadFile(String fileName);

    void initToolbar(int titleRes);
}
