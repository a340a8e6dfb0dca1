/*
 * A Moxy view that closes the screen or shows a message, with each command run once and never
 * replayed.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface CloseableView extends MvpView {
    void close();

    void showMessage();
}
