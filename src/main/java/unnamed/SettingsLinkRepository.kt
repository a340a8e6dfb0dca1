/*
 * Looks up URLs in the app config by link ID.
 */
package unnamed

import kotlinx.coroutines.flow.first

class SettingsLinkRepository(
    private val configRepository: AppConfigRepository,
    private val linkLoader: LinkLoader
) {

    /**
     * Only the first config emission is read; a null config, null links or no matching linkId
     * gives null.
     */
    suspend fun findConfigLink(link: String): String? = configRepository.observeConfig()
        .first()?.links?.firstOrNull { it.linkId == link }?.url

    /**
     * Falls back to currentConfig when nothing matches. There, first throws if no link has the
     * key, and requireNotNull throws if the matching link's url is null.
     */
    suspend fun getSettingsUrl() = linkLoader.load(
        findConfigLink(SETTINGS_URL_KEY)
            ?: requireNotNull(
                configRepository.currentConfig().links
                    ?.first { it.linkId == SETTINGS_URL_KEY }?.url
            )
    )

    companion object {
        @JvmField
        val SETTINGS_URL_KEY: String

        init {
            LinkKeys.instance()
            SETTINGS_URL_KEY = "osago_notification_settings_url"
        }
    }
}
