package unnamed

import ru.syredex.android.common.app.App

/** The in-app update checker's face: started with the listener of its events, stopped, and its update installed. */
interface UpdateDialogController {
    fun onDialogShown()

    fun start(app: App, action: ((UpdateEvent) -> Unit))

    fun stop()

    fun completeUpdate()

    fun refreshUpdateInfo()
}
