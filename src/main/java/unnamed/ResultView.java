package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@AddToEndSingle
public interface ResultView extends MvpView {
    void showStatus(StatusArgs statusArgs);

    /**
     * Not replayed on re-attach, unlike showStatus, which keeps its latest call.
     */
    @OneExecution
    void close();
}
