/*
 * Moxy view contract for the passport screen. Under the interface-level OneExecution strategy,
 * commands are delivered once and not replayed. showItems and showPassport instead keep only their
 * latest call, which is restored on reattach.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.profile.entities.Passport;

@OneExecution
public interface PassportView extends MvpBaseView, ShowMessageView {
    void showFields(Map<Integer, String> fields);

    @AddToEndSingle
    void showItems(List<? extends Object> items);

    void hideKeyboard();

    void showError(String message);

    void hideProgress();

    @AddToEndSingle
    void showPassport(Passport passport);
}
