/*
 * Moxy view contract for a confirmation screen. Under OneExecution, commands run once and are not
 * replayed; the two progress commands keep only their latest call.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface ConfirmationView extends MvpView {
  void showError(String paramString);

  void close();

  @AddToEndSingle
  void hideProgress();

  void showOptions(List<String> paramList);

  @AddToEndSingle
  void showProgress();
}
