/*
 * Moxy view commands: each runs once by default, while setProgressVisible keeps only its latest
 * call for replay to views that reattach.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface FeedbackView extends MvpView, ShowMessageView {
    @AddToEndSingle
    void setProgressVisible(boolean visible);

    void showEmptyState();

    void close();

    void showText(String text);
}
