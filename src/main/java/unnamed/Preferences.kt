/*
 * Wraps one SharedPreferences file with typed getters and setters. Each setter opens its own
 * editor and calls apply, so two setters are two separate writes. The read/write names forward to
 * the get/put ones and share the same keys.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings, kept in the default shared preferences file. Writes are applied
 * in the background; reads see them at once.
 */
class Preferences(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * A missing key yields the given default. A key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getString(key: String, default: String? = null): String? = prefs.getString(key, default)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun readLong(key: String, default: Long = 0L): Long = getLong(key, default)

    fun writeLong(key: String, value: Long) = putLong(key, value)

    fun writeBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun writeString(key: String, value: String?) = putString(key, value)

    fun remove(key: String) = prefs.edit().remove(key).apply()

    /** The app version code and the rating action taken in that version. */
    var ratingAction: Pair<Long, Int>
        get() = getLong("rating_action_version") to getInt("rating_action", RATING_ACTION_NOTHING)
        set(value) {
            // The pair is saved under two keys with two separate writes. An unset pair reads back
            // as 0L and RATING_ACTION_NOTHING, the getter's defaults.
            putLong("rating_action_version", value.first)
            putInt("rating_action", value.second)
        }

    companion object {
        const val RATING_ACTION_NOTHING = 0
    }
}
