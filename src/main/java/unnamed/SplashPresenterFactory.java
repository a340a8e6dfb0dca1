/*
 * Builds a SplashPresenter each time it is invoked. Most dependencies come from a provider's get()
 * on the application component; a few come from component methods or fields. An
 * AppNotificationSetup is also built from a second notificationHelper() result and the app. After
 * construction, presenterLaunchAction is set to a reference object built from the host
 * MainActivity and the name and signature of onReadyToOpenMainScreen.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.main.MainActivity;
import ru.syredex.android.splash.SplashPresenter;

public final class SplashPresenterFactory implements Function0 {
  public final SplashFragment fragment;
  public SplashPresenterFactory(SplashFragment splashFragment) {
      fragment = splashFragment;
    }

  @Override
  public final Object invoke() {
    // The component is cast to AppComponentImpl to reach its provider fields. Any other
    // implementation makes the cast throw ClassCastException.
    AppComponentImpl component = (AppComponentImpl) App.Companion.getAppComponent();
    AppDispatchers dispatchers = component.dispatchersProvider.get();
    App app = component.app;
    StartupSync startupSync = component.startupSyncProvider.get();
    NotificationHelper notificationHelper = component.notificationHelper();
    FeatureFlags featureFlags = component.featureFlagsProvider.get();
    PreferenceStore preferenceStore = component.preferenceStoreProvider.get();
    EventTracker eventTracker = component.eventTrackerProvider.get();
    AnalyticsTracker analytics2 = component.analyticsTrackerProvider.get();
    ErrorReporter errorReporter = component.errorReporterProvider.get();
    ContentRepository contentRepository = component.contentRepository();
    ResourceFormatter resourceFormatter = component.resourceFormatterProvider.get();
    AppConfigRepository appConfigRepository = component.appConfigRepositoryProvider.get();
    Analytics analytics = component.analyticsProvider.get();
    NotificationHelper setupHelper = component.notificationHelper();
    AppNotificationSetup aha0 = new AppNotificationSetup(setupHelper, app);
    EcRepository ecRepository = component.ecRepositoryProvider.get();
    TabStyleListener tabStyleListener = component.tabStyleListenerProvider.get();
    // The sixteen arguments are positional and must follow the order of the SplashPresenter
    // constructor.
    SplashPresenter presenter = new SplashPresenter(dispatchers, app, startupSync, notificationHelper, featureFlags,
        preferenceStore, eventTracker, analytics2, errorReporter, contentRepository, resourceFormatter,
        appConfigRepository, analytics, aha0, ecRepository, tabStyleListener);
    // requireActivity throws IllegalStateException when the fragment is not attached, and the next
    // cast requires the host to be a MainActivity. So invoke works only while the fragment is
    // attached to a MainActivity.
    FragmentActivity hostActivity = this.fragment.requireActivity();
    MainActivity activity = (MainActivity) hostActivity;
    presenter.presenterLaunchAction = new SplashFragment.OpenMainScreenReference(0, activity, MainActivity.class,
        "onReadyToOpenMainScreen", "onReadyToOpenMainScreen()V", 0);
    return presenter;
  }
}
