package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * What the app keeps for moving its user to another install (BackupTransferManager): the user id,
 * app version and key saved for the signed-in user, in its own preferences file.
 */
class TransferPreferences(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("transfer_preferences", Context.MODE_PRIVATE)

    var uidFromOldApp: Int
        get() = prefs.getInt("uidFromOldApp", 0)
        set(value) = prefs.edit().putInt("uidFromOldApp", value).apply()

    var appVersion: String?
        get() = prefs.getString("appVersion", null)
        set(value) = prefs.edit().putString("appVersion", value).apply()

    var encriptionKey: String?
        get() = prefs.getString("encriptionKey", null)
        set(value) = prefs.edit().putString("encriptionKey", value).apply()

    /** The saved user's id: the handled mark getBackupInfo compares with uidFromOldApp. */
    val transferCode: Int
        get() = uidFromOldApp
}
