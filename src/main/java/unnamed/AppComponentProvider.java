/*
 * Supplies the toll road list presenter: each invoke() call asks App.Companion for the application
 * component, casts it to AppComponent and returns its getTollRoadListPresenter() result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.roads.list.TollRoadListFragment;

public final class AppComponentProvider implements Function0 {
   @Override
   public final Object invoke() {
      TollRoadListFragment.Companion companion = TollRoadListFragment.Companion;
      AppComponent component = App.component;
      return ((AppComponent) App.Companion.getComponent()).getTollRoadListPresenter();
   }
}
