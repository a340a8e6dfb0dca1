/*
 * Supplier whose invoke, chosen by kind, either builds and injects a SettingsUserTransferPresenter
 * for a fragment or returns a presenter from a holder. The source must be of the type that its
 * kind expects.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.settings.usertransfer.SettingsUserTransferPresenter;

public final class SettingsPresenterProvider implements Function0 {

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object source = this.source;

      // Kind 0 expects a SettingsUserTransferFragment as the source, and any other kind expects a
      // PresenterHolder; a mismatch fails with ClassCastException.
      switch (kind) {
         case 0: {
            SettingsUserTransferFragment fragment = (SettingsUserTransferFragment) source;

            SettingsUserTransferFragment.Companion companion = SettingsUserTransferFragment.Companion;
            AppComponent2 appComponent = App.appComponent;
            AppComponent2 app = (AppComponent2) App.Companion.getAppComponent();

            // Each kind 0 call creates a new presenter from the application component's providers.
            // It then passes the presenter and the fragment to PresenterInjector.inject before
            // returning the presenter.
            SettingsUserTransferPresenter settingsUserTransferPresenter = new SettingsUserTransferPresenter(
                    app.stateHolderProvider.get(), app.application, app.createTransferHelper(),
                    app.transferServiceProvider.get(), app.messagesProvider.get());

            PresenterInjector.inject(settingsUserTransferPresenter, fragment);

            return settingsUserTransferPresenter;
         }
         default:
            PresenterHolder presenterHolder = (PresenterHolder) source;
            return (ScreenPresenter) presenterHolder.provider.get();
      }

   }

   public SettingsPresenterProvider(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

    public final int kind;
    public final Object source;
}
