/*
 * Converts the feature-config JSON object to a Features value and back with Moshi. fromJson
 * matches the nine known keys in any order and hands each value to a shared child adapter. For
 * each defaulted property it sees, it clears a bit in an int mask; unknown keys are skipped. If
 * every defaulted key appeared, it calls the primary constructor; otherwise it calls the cached
 * synthetic constructor with the mask so Kotlin supplies the missing defaults. toJson writes all
 * nine keys in one fixed order.
 */
package ru.syredex.android.common.entities.featureconfigs

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeaturesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Features>() {
  /**
   * Each name's position is the index selectName returns, so reordering here means changing the
   * when branches and mask bits too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("keyboard",
      "backup_restoring_disabled", "notifications", "offline_osago_enabled", "documents_tab_enabled",
      "first_screen_url", "flutter_notifications_settings_enabled", "flutter_warm_up_enabled",
      "fix_vpn_for_web_payment_settings")

  /**
   * Shared by both String? properties, keyboard and first_screen_url.
   */
  private val keyboardAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "keyboard")

  /**
   * Shared by all six Boolean? properties, not just backup_restoring_disabled.
   */
  private val backupRestoringDisabledAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "backupRestoringDisabled")

  private val notificationsAdapter: JsonAdapter<Notifications?> =
      moshi.adapter(Notifications::class.java, emptySet(), "notifications")

  private val fixVpnForWebPaymentSettingsAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
              String::class.java), emptySet(), "fixVpnForWebPaymentSettings")

  @Volatile
  private var cachedConstructor: Constructor<Features>? = null

  /**
   * Capacity 30 is the exact length of GeneratedJsonAdapter(Features).
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Features").append(')')
  }

  override fun fromJson(reader: JsonReader): Features {
    reader.beginObject()
    var keyboard: String? = null
    var backupRestoringDisabled: Boolean? = null
    var notifications: Notifications? = null
    var offlineOsagoEnabled: Boolean? = null
    var isDocumentsTabEnabled: Boolean? = null
    var firstScreenUrl: String? = null
    var isFlutterNotificationsSettingsEnabled: Boolean? = null
    var isFlutterWarmUpEnabled: Boolean? = null
    var fixVpnForWebPaymentSettings: Map<String, String>? = null
    // All 32 bits start set. Each defaulted property clears its parameter's bit, from bit 1 for
    // backup_restoring_disabled to bit 8 for the VPN map, while bits 0 and 2 for keyboard and
    // notifications are never cleared.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> keyboard = keyboardAdapter.fromJson(reader)
        1 -> {
          backupRestoringDisabled = backupRestoringDisabledAdapter.fromJson(reader)
          // A JSON null still clears the bit, so the property becomes null, not its default.
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> notifications = notificationsAdapter.fromJson(reader)
        3 -> {
          offlineOsagoEnabled = backupRestoringDisabledAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          isDocumentsTabEnabled = backupRestoringDisabledAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          firstScreenUrl = keyboardAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          isFlutterNotificationsSettingsEnabled = backupRestoringDisabledAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          isFlutterWarmUpEnabled = backupRestoringDisabledAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          fixVpnForWebPaymentSettings = fixVpnForWebPaymentSettingsAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe05 has only bits 0, 2 and 9 to 31 set, meaning all seven defaulted keys were read.
    // Example: a payload lacking just offline_osago_enabled ends at 0xfffffe0d, with bit 3 still
    // set, and takes the reflective path.
    if (mask == 0xfffffe05.toInt()) {
      return Features(
          keyboard = keyboard,
          backupRestoringDisabled = backupRestoringDisabled,
          notifications = notifications,
          offlineOsagoEnabled = offlineOsagoEnabled,
          isDocumentsTabEnabled = isDocumentsTabEnabled,
          firstScreenUrl = firstScreenUrl,
          isFlutterNotificationsSettingsEnabled = isFlutterNotificationsSettingsEnabled,
          isFlutterWarmUpEnabled = isFlutterWarmUpEnabled,
          fixVpnForWebPaymentSettings = fixVpnForWebPaymentSettings)
    } else {
      // The synthetic constructor takes the nine properties, the mask and a marker (passed as
      // null); each set mask bit makes it use that parameter's declared default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Features> = this.cachedConstructor ?:
          Features::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
          Notifications::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, MutableMap::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      return localConstructor.newInstance(keyboard, backupRestoringDisabled, notifications,
          offlineOsagoEnabled, isDocumentsTabEnabled, firstScreenUrl,
          isFlutterNotificationsSettingsEnabled, isFlutterWarmUpEnabled,
          fixVpnForWebPaymentSettings, mask, null)
    }
  }

  /**
   * A null Features is rejected; otherwise every key is written, null values included, through the
   * same adapters fromJson uses.
   */
  override fun toJson(writer: JsonWriter, value_: Features?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("keyboard")
    keyboardAdapter.toJson(writer, value_.keyboard)
    writer.name("backup_restoring_disabled")
    backupRestoringDisabledAdapter.toJson(writer, value_.backupRestoringDisabled)
    writer.name("notifications")
    notificationsAdapter.toJson(writer, value_.notifications)
    writer.name("offline_osago_enabled")
    backupRestoringDisabledAdapter.toJson(writer, value_.offlineOsagoEnabled)
    writer.name("documents_tab_enabled")
    backupRestoringDisabledAdapter.toJson(writer, value_.isDocumentsTabEnabled)
    writer.name("first_screen_url")
    keyboardAdapter.toJson(writer, value_.firstScreenUrl)
    writer.name("flutter_notifications_settings_enabled")
    backupRestoringDisabledAdapter.toJson(writer, value_.isFlutterNotificationsSettingsEnabled)
    writer.name("flutter_warm_up_enabled")
    backupRestoringDisabledAdapter.toJson(writer, value_.isFlutterWarmUpEnabled)
    writer.name("fix_vpn_for_web_payment_settings")
    fixVpnForWebPaymentSettingsAdapter.toJson(writer, value_.fixVpnForWebPaymentSettings)
    writer.endObject()
  }
}
