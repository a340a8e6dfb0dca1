/*
 * View contract for the profile documents screen. Here OneExecution is the default, so commands
 * are delivered once. SNILS details and the document list use AddToEndSingle so their latest state
 * is kept for replay.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.profile.entities.Snils;

@OneExecution
public interface ProfileDocumentsView extends MvpBaseView, ShowMessageView {
    @AddToEndSingle
    void showSnilsDetails(Snils snils);

    void showContent();

    void showLoading();

    @AddToEndSingle
    void showDocuments(List<? extends Object> items);

    void showValidationErrors(Map<Integer, String> errors);

    void showSnilsResult(String result);

    void showSnilsError(int messageRes);
}
