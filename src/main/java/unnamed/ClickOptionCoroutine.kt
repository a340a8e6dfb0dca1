/*
 * Logs the chosen option, looks the service up in the config before updating market infos, and
 * updates service infos only when that lookup returned a match.
 */
package unnamed

import ru.syredex.android.common.entities.extraservice.ExtraService
import ru.syredex.android.payment.usecase.ServiceInfo

internal class ClickOptionCoroutine(private val helper: ExtraServiceItemClickHelper, private val info: ServiceInfo, private val service: ExtraService) {

    suspend fun run() {
        helper.analytics.logDebug(helper.sourceId, info.id, info.option)
        val infoOldConfig = helper.findServiceInfoInConfig(service)
        helper.updateMarketServiceInfos(info)
        if (infoOldConfig != null) {
            helper.updateServiceInfos(info)
        }
    }
}
