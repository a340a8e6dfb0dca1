package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@AddToEndSingle
public interface ResultView extends MvpView {
    void showDetails(MarketOptionInfoContract.Args details);

    /**
     * Not replayed on re-attach, unlike showDetails, which keeps its latest call.
     */
    @OneExecution
    void close();
}
