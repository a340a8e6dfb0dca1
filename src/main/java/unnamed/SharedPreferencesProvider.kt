/*
 * Exposes a SharedPreferences store through its read-only preferences property.
 */
package unnamed

import android.content.SharedPreferences

interface SharedPreferencesProvider {
    val preferences: SharedPreferences
}
