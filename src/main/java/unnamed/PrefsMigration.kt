/*
 * Exposes a SharedPreferences file for migration. saveItem reports whether migration is due, and
 * loadItem hands the preferences and key set to the migrator. reset removes those keys, and
 * removes the whole file once it is empty.
 */
package unnamed

import android.content.Context

class PrefsMigration<T>(
    private val context: Context,
    private val prefsName: String?,
    keysToMigrate: Set<String>,
    private val migrationCheck: MigrationCheck,
    private val migrator: PrefsMigrator
) : StateTransitionApi<T> {

    private val prefs = context.lazySyncPrefs(prefsName)

    // null stands for every key of the preferences file
    private val keysToMigrate: LinkedHashSet<String>? = if (keysToMigrate === MigrationKeys.ALL_KEYS) {
        null
    } else {
        LinkedHashSet(keysToMigrate)
    }

    override suspend fun saveItem(item: T): Boolean {
        if (!migrationCheck(item)) return false
        val keysToMigrate = keysToMigrate
        // True only when migrationCheck passes and at least one targeted key is present. In
        // all-keys mode, any entry at all counts.
        return if (keysToMigrate == null) {
            prefs.value.all.isNotEmpty()
        } else {
            val prefs = prefs.value
            keysToMigrate.isNotEmpty() && keysToMigrate.any(prefs::contains)
        }
    }

    override fun loadItem(defaultValue: T, value: MigrationRunner): Any {
        val migrationSource = MigrationSource(prefs.value, keysToMigrate)
        return migrator.migrate(migrationSource, defaultValue, value)
    }

    override fun reset() {
        val editor = prefs.value.edit()
        val keysToMigrate = keysToMigrate
        if (keysToMigrate == null) {
            editor.clear()
        } else {
            for (key in keysToMigrate) {
                editor.remove(key)
            }
        }
        // commit writes synchronously and returns success, so the file deletion and set clearing
        // happen only after the removals have been stored.
        val success = editor.commit()
        if (success) {
            if (prefs.value.all.isEmpty() && prefsName != null) {
                PrefsDeleter.deleteSharedPreferences(context, prefsName)
            }
            // Clearing the set makes later saveItem calls return false, because an empty set fails
            // isNotEmpty.
            keysToMigrate?.clear()
        } else {
            logWarning("Unable to delete migrated keys from SharedPreferences.")
        }
    }

    object PrefsDeleter {
        @JvmStatic
        fun deleteSharedPreferences(context: Context, name: String): Boolean {
            return context.deleteSharedPreferences(name)
        }
    }
}
