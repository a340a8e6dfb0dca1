/*
 * Feature flags and settings mapped to snake_case JSON keys, all nullable so that any of them may
 * be absent.
 */
package ru.syredex.android.common.entities.featureconfigs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * keyboard and notifications have no default, so every Kotlin construction must pass them, even as
 * null; isFlutterWarmUpEnabled defaults to false, while the other flags default to null.
 */
@JsonClass(generateAdapter = true)
data class Features(
    @Json(name = "keyboard")
    val keyboard: String?,
    @Json(name = "backup_restoring_disabled")
    val backupRestoringDisabled: Boolean? = null,
    @Json(name = "notifications")
    val notifications: Notifications?,
    @Json(name = "offline_osago_enabled")
    val offlineOsagoEnabled: Boolean? = null,
    @Json(name = "documents_tab_enabled")
    val isDocumentsTabEnabled: Boolean? = null,
    @Json(name = "first_screen_url")
    val firstScreenUrl: String? = null,
    @Json(name = "flutter_notifications_settings_enabled")
    val isFlutterNotificationsSettingsEnabled: Boolean? = null,
    @Json(name = "flutter_warm_up_enabled")
    val isFlutterWarmUpEnabled: Boolean? = false,
    @Json(name = "fix_vpn_for_web_payment_settings")
    val fixVpnForWebPaymentSettings: Map<String, String>? = null,
)
