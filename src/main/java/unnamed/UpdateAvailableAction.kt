package unnamed

/**
 * An action which has to be performed once the available update type is known.
 *
 * It either propagates a show event to the updater's listener or
 * tells the updater that there is nothing to show.
 *
 * @param updater an object which contains properties vital for an update
 * @param activity the object that is asked for the update request
 * @param listener passed on with the show event
 */
internal class UpdateAvailableAction(
    private val updater: AppUpdaterImpl,
    private val activity: AppUpdateActivity,
    private val listener: UpdateListener
) {

    /**
     * Type 1 is requested right away. Type 0 is throttled by the last show time. Any other
     * non-zero type neither shows anything nor calls onNoUpdate.
     */
    suspend fun execute() {
        val updateType = updater.isAvailable(activity)
        if (updateType != 0) {
            if (updateType == 1) {
                if (activity.requestUpdate(UpdateRequest(1)) != null) {
                    updater.listener?.invoke(UpdateEvent.Show(listener, activity, 1))
                } else {
                    updater.onNoUpdate()
                }
            }
        } else {
            val currentTime = System.currentTimeMillis()
            val lastDialogShowTime = updater.preferences.getLong("last_update_dialog_show")
            // the dialog is offered again only 48 hours after it was last shown
            if (lastDialogShowTime + 172800000L < currentTime && activity.requestUpdate(UpdateRequest(0)) != null) {
                updater.listener?.invoke(UpdateEvent.Show(listener, activity, 0))
            } else {
                updater.onNoUpdate()
            }
        }
    }
}
