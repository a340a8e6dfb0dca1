/*
 * Acts as a zero-argument function whose behaviour the type code picks. Code 0 makes a
 * DisabledNotificationsPresenter receiver show its restored car numbers and then returns Unit. Any
 * other code builds a fresh ProfileStsPresenter for a StsFragment receiver, using dependencies
 * from the app component. The receiver must match the code, or the cast throws ClassCastException.
 */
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
        return when (type) {
            0 -> {
                (receiver as DisabledNotificationsPresenter).run {
                    // The notifications are enabled again by the time this finish callback runs
                    // (DisabledNotificationsInit); the cars they cover are listed.
                    viewState.showRestoredNotifications(carNumbers)
                }
                Unit
            }
            else -> {
                (receiver as StsFragment).run {
                    // Each call pulls dependencies from the providers again and returns a new
                    // presenter instance.
                    val component = App.appComponent
                    // The same database and api objects are shared by the helper and the use cases
                    // built below.
                    val database = component.databaseProvider.get()
                    val api = component.apiProvider.get()
                    ProfileStsPresenter(
                        component.app,
                        ResourceHelper(database),
                        StsTransportUseCase(api, database),
                        TransportOwnerUseCase(api, database),
                        component.taxesRepositoryProvider.get(),
                        component.eventTrackerProvider.get(),
                        component.featureTogglesProvider.get(),
                        DatabaseSearch(database),
                        component.navigatorProvider.get(),
                        component.dispatchersProvider.get()
                    ).also {
                        // Missing fragment arguments become an empty bundle, so the presenter
                        // never receives null.
                        it.arguments = arguments ?: Bundle.EMPTY
                    }
                }
            }
        }
    }
}
