package unnamed

import android.os.Bundle
import ru.syredex.android.common.app.App
import ru.syredex.android.feed.osagonotifications.dialogs.disablednotifications.DisabledNotificationsPresenter
import ru.syredex.android.profile.transport.sts.ProfileStsPresenter
import ru.syredex.android.profile.transport.sts.StsFragment

class PresenterFactory (
    val type: Int,
    val receiver: Any
) : (() -> Any?) {
    override operator fun invoke(): Any? {
        // Type 0 only performs side effects and returns Unit; every other type builds a presenter.
        return when (type) {
            0 -> {
                (receiver as DisabledNotificationsPresenter).run {
                    notificationsInteractor.enable()
                    viewState.showCarNumbers(carNumbers)
                }
                Unit
            }
            else -> {
                (receiver as StsFragment).run {
                    val component = App.appComponent
                    val app = component.app
                    val resourceHelper = ResourceHelper(component.databaseProvider.get())
                    // Dependencies are requested in the order the presenter graph expects
                    val stsNetworkService = component.networkServiceProvider.get()
                    val stsDatabase = component.databaseProvider.get()
                    val stsSettingsStore = component.settingsStoreProvider.get()
                    val stsSyncService = component.syncServiceProvider.get()
                    val stsNotificationService = component.notificationServiceProvider.get()
                    // The constructor takes its arguments in a different order from the fetches
                    // above, so they are matched by name.
                    val stsTransportUseCase = StsTransportUseCase(
                        stsNetworkService, stsSyncService, stsNotificationService, stsSettingsStore, stsDatabase
                    )
                    // The owner use case makes its own provider calls rather than reusing the
                    // values fetched for the STS use case.
                    val ownerNetworkService = component.networkServiceProvider.get()
                    val ownerDatabase = component.databaseProvider.get()
                    val ownerSyncService = component.syncServiceProvider.get()
                    val ownerSettingsStore = component.settingsStoreProvider.get()
                    val ownerNotificationService = component.notificationServiceProvider.get()
                    val transportOwnerUseCase = TransportOwnerUseCase(
                        ownerNetworkService, ownerSyncService, ownerNotificationService, ownerSettingsStore, ownerDatabase
                    )
                    val widgetSyncModel = component.widgetSyncModelProvider.get()
                    val eventTracker = component.eventTrackerProvider.get()
                    val apiSource = component.apiSourceProvider.get()
                    // The search and the resource helper each make a separate database provider
                    // call.
                    val databaseSearch = DatabaseSearch(component.databaseProvider.get())
                    val analytics = component.analyticsProvider.get()
                    val dispatcherProvider = component.dispatcherProviderProvider.get()
                    ProfileStsPresenter(
                            app,
                            resourceHelper,
                            stsTransportUseCase,
                            transportOwnerUseCase,
                            widgetSyncModel,
                            eventTracker,
                            apiSource,
                            databaseSearch,
                            analytics,
                            dispatcherProvider
                    ).also {
                        // Fragments without arguments get an empty bundle, so the presenter never
                        // receives null.
                        it.arguments = arguments ?: Bundle.EMPTY
                    }
                }
            }
        }
    }
}
