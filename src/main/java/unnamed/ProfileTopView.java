/*
 * View contract for the profile top screen under the MVP view-state library. By default each
 * command is delivered once and not kept. showItems, showDialog, showIds and setupToolbar instead
 * replace any earlier call of the same command and are replayed when a view attaches again.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.profile.top.ProfileSection;

@OneExecution
public interface ProfileTopView extends MvpBaseView {

    void clearMessages();

    void showInfo(String title, String message);

    void showError(String message);

    void setLoading(boolean loading, boolean refreshing);

    void hideContent();

    @AddToEndSingle
    void showItems(List<?> list);

    void showEmpty();

    @AddToEndSingle
    void showDialog();

    @AddToEndSingle
    void showIds(List<Integer> list);

    void onItemSelected(ProfileSection section, Object bean);

    /** The toolbar, the list and the help button, once the view exists. */
    @AddToEndSingle
    void setupToolbar();

    void showNothing();

    void openIntent(Bundle bundle);

    void hideError();

}
