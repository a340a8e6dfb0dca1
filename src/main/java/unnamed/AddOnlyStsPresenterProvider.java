/*
 * Supplies an AddOnlyStsPresenter for the fragment held in module. Each invoke takes the STS
 * interactor, analytics, notification helper, profile repository and database from the application
 * component, builds a new presenter, binds it to the fragment through PresenterBinder and returns
 * it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.profile.sts.AddOnlyStsPresenter;
import moxy.PresenterBinder;

public final class AddOnlyStsPresenterProvider implements Function0 {
   public final AddOnlyStsFragment module;

   @Override
   public final Object invoke() {
      ValueReference<Object>[] properties = AddOnlyStsFragment.PROPERTIES;
      AppComponent2 mainComponent = App.appComponent;

      // The cast requires the application component to be an AppComponent2; any other type fails
      // here with ClassCastException.
      AppComponent2 component = (AppComponent2) App.Companion.getAppComponent();
      AddOnlyStsPresenter presenter = new AddOnlyStsPresenter(component.stsInteractorProvider.get(), component.analyticsProvider.get(), component.createNotificationHelper(), component.profileRepositoryProvider.get(), new StsNumberFormatter(component.databaseProvider.get()));
      PresenterBinder.bind(presenter, module);
      return presenter;
   }

   public AddOnlyStsPresenterProvider(AddOnlyStsFragment module) {
      this.module = module;
   }
}
