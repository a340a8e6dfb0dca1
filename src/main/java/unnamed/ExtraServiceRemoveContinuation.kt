/*
 * Handles the user's choice in the extra-service removal dialog, looking up services on the given
 * view model and keying every call by the dialog item's id.
 */
package unnamed

suspend fun handleRemoveDialogResult(presenter: ExtraServicesViewModel, item: ExtraServiceRemoveDialogResult) {
    with(presenter) {
        val tag = item.id
        when (item.clickButtonType) {
            ClickButtonType.NOT_REFUSE_CLICK -> analytics.showMessage(tag)
            // A refusal removes the service first, then records analytics and sends an event with
            // type 2 carrying the id.
            ClickButtonType.REFUSE_CLICK -> {
                removeService(tag)
                analytics.openUrl(tag)
                repository.send(
                    AppEvent(2, "disable_extra_service_quiz", com.appsflyer.internal.q.a("id", tag))
                )
            }
        }
    }
}
