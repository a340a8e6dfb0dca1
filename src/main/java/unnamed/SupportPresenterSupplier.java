/*
 * Zero-argument function. Each call asks the app component held by App for a support presenter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;

public final class SupportPresenterSupplier implements Function0 {

  @Override
  public final Object invoke() {
    PresenterScreen.Companion companion = PresenterScreen.companion;
    AppComponent2 sharedComponent = App.sharedComponent;
    return ((AppComponent2) App.componentHolder.getValue()).supportPresenter();
  }
}
