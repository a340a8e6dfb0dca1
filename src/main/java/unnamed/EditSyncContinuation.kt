/*
 * Wraps c.edit so nested calls fail fast. When b.get() is true it throws IllegalStateException;
 * otherwise it sets b, runs transform inside the edit and returns the resulting Preferences.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

internal suspend inline fun JavaDataStorage.editSync(noinline transform: (MutablePreferences) -> Unit): Preferences {
    if (b.get() == true) {
        throw IllegalStateException(
            "Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
        )
    } else {
        b.set(true)
        try {
            return c.edit {
                transform.invoke(it)
            }
        } finally {
            // Resetting b in finally lets later edits run even when transform throws.
            b.set(false)
        }
    }
}
