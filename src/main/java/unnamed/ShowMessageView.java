/*
 * Moxy view contract whose showMessage command runs once and is not replayed.
 */
package unnamed;

import moxy.viewstate.strategy.alias.OneExecution;

public interface ShowMessageView {
   @OneExecution
   void showMessage(UrlArgs response, String text);
}
