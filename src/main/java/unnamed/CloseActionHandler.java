/*
 * Handles a URL callback: a null URL throws, the exact close action URL makes the app navigator
 * exit, and any other URL is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.app.App;

public final class CloseActionHandler implements Function1 {
   @Override
   public final Object invoke(Object o) {
      String url = (String) o;
      url.getClass();
      if (url.equals("sampleapp://action/close")) {
         App.appComponent.navigatorProvider.get().exit();
      }

      return Unit.INSTANCE;
   }
}
