/*
 * Factory that fetches the AppComponent from App.componentHolder on every call and builds a new
 * WebViewBeforeRegistrationPresenter from its app context, analytics and web view URL providers.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.registration.before.WebViewBeforeRegistrationPresenter;

public final class WebViewBeforeRegistrationPresenterFactory implements Function0 {

   @Override
   public final Object invoke() {
      AppComponent component = (AppComponent) App.componentHolder.get();
      return new WebViewBeforeRegistrationPresenter(component.appContextProvider.get(), component.analyticsProvider.get(), component.webViewUrlProvider.get());
   }
}
