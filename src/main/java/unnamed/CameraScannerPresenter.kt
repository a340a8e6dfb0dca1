/*
 * Wires Google Play in-app updates into a presenter: start checks that Play services are
 * available, creates an AppUpdateManager, registers this object for install-state changes and
 * requests update info, handing the result on the main thread to UpdateInfoCallback. A later
 * DOWNLOADED state reaches the stored callback as UpdateEvent.Downloaded. The client and listener
 * fields are the shared state, and refreshUpdateInfo, completeUpdate and stop act only after a
 * successful start has set client.
 */
package unnamed

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import ru.syredex.android.common.app.App

class CameraScannerPresenter(
    val context: Context,
    prefs: PreferenceStore2,
    toggles: FeatureToggles,
    val scopeProvider: CoroutineScopeProvider
) : UpdateDialogTimestamp(prefs, toggles), InstallStateUpdatedListener {
    /**
     * Stays null until start succeeds; every use goes through a safe call, so the methods that use
     * it do nothing while it is null.
     */
    var client: AppUpdateManager? = null
    @JvmField var listener: ((UpdateEvent) -> Unit)? = null

    companion object {
        /**
         * Example: toggle off and priority 3 gives 0; toggle off and priority 5 gives 1.
         */
        @JvmStatic
        suspend fun computeUpdateFlag(presenter: CameraScannerPresenter, info: AppUpdateInfo): Int {
            // The toggle alone is enough: the result is 1 when it is on, whatever the priority.
            val isNewFlowEnabledGlobalBoolean: Boolean =
                presenter.settings.isEnabled(103)
            // Returns 1 if the toggle is on or the update's priority equals 5, and 0 otherwise.
            return if (isNewFlowEnabledGlobalBoolean || info.updatePriority() == 5) 1 else 0
        }
    }

    override fun completeUpdate() {
        client?.completeUpdate()
    }

    override fun start(app: App, action: ((UpdateEvent) -> Unit)) {
        // Everything below runs only when this check returns SUCCESS; otherwise client and listener stay
        // null, so the other methods do nothing.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS) {
            val manager: AppUpdateManager = AppUpdateManagerFactory.create(app)
            this.client = manager
            this.listener = action
            // Registered before the info request so install-state changes reach onStateUpdate;
            // stop undoes this registration.
            manager.registerListener(this)

            this.client?.let { client ->
                val task = client.appUpdateInfo

                task.addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    TaskSuccessAdapter(UpdateInfoCallback(this, client))
                )

                task.addOnFailureListener(TaskFailureListener())
            }
        }
    }

    /**
     * The client stays set after this, so completeUpdate and refreshUpdateInfo still act on it; a
     * later start replaces client, and only the newest one is unregistered here.
     */
    override fun stop() {
        this.client?.unregisterListener(this)
    }

    override fun onStateUpdate(state: InstallState) {
        // The update has been downloaded.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            listener?.invoke(UpdateEvent.Downloaded)
        }
    }

    override fun refreshUpdateInfo() {
        this.client?.let { client ->
            val task = client.appUpdateInfo
            // Unlike start, no failure listener is attached, and the result goes to
            // ConsumeEventAction instead of UpdateInfoCallback.
            task.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                TaskSuccessAdapter(ConsumeEventAction(this, client))
            )
        }
    }
}
