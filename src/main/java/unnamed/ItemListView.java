/*
 * Moxy view contract in which every command except showPosition keeps its latest call for replay
 * when a view reattaches. showPosition is delivered once and is not replayed.
 */
package unnamed;

import java.util.List;

import ru.syredex.android.registration.RegistrationPagerAdapter;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@AddToEndSingle
public interface ItemListView extends MvpView {

   @OneExecution
   void showPosition(int position);

   void setLoading(boolean loading);

   void showItems(List<RegistrationPagerAdapter.RegistrationTab> items);
}
