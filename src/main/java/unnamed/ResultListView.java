/*
 * View contract for showing a result list. Commands run once, except showList, which keeps its
 * latest call for replay.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
interface ResultListView extends MvpView {
    @AddToEndSingle
    void showList(List<? extends Object> list);
    void showResult(String str);
    void close();
}
