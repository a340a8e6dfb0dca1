/*
 * Moxy view with a single showMessage command. AddToEndSingle keeps only the latest such call in
 * the view state.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

@AddToEndSingle
public interface MessageView extends MvpView {
    void showMessage(String s);
}
