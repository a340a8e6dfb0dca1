/*
 * Logs an analytics entry for the service id, then asks the repository to show a document built
 * from the service's fields, the config and state lookups, and the text configs, tagged with
 * serviceInfoState.tag. All members used come from the receiver view model, through
 * with(receiver).
 */
package unnamed

import ru.syredex.android.common.entities.extraservice.ExtraService

internal class ExtraServiceAboutInvoker(
    private val receiver: ExtraServicesViewModel,
    private val service: ExtraService,
) {

    suspend operator fun invoke() {
        with(receiver) {
            analytics.logInfo(sourceId, service.id)

            // The remove button text is extraTextConfigs?.removeText when present; otherwise it
            // falls back to the string resource. The same nullable extraTextConfigs is also passed
            // on as extTextConfig.
            repository.showDocument(
                ServiceArgs(
                    id = service.id,
                    name = service.descriptionTitle,
                    description = service.description,
                    status = service.status,
                    tags = service.marketingTags,
                    serviceInfo = findServiceInfoInConfig(service),
                    serviceInfoValue = findServiceInfoFromState(service),
                    addButtonText = service.titleForAddButton,
                    removeButtonText = extraTextConfigs?.removeText
                        ?: resourceProvider.getString(R.string.extra_service_remove_dialog_title),
                    removeConfirmText = service.titleForRemoveConfirmation,
                    options = service.options,
                    detailsLink = service.detailsLink,
                    isRenew = service.isRenew,
                    extTextConfig = extraTextConfigs,
                ),
                serviceInfoState.tag
            )
        }
    }
}
