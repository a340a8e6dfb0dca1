/*
 * Runs the migrations in list order, passing each one's output to the next and skipping any whose
 * shouldMigrate returns false, and queues a cleanUp call for each migration that ran.
 */
package unnamed

import androidx.datastore.core.DataMigration

class DataStoreUpdate(
    private val migrations: List<DataMigration<Any>>,
    private val migrationsResult: ArrayList<suspend () -> Unit>
) {

    suspend fun runMigrations(
        startingData: Any,
    ): Any {
        var data = startingData

        for (migration in migrations) {
            if (!migration.shouldMigrate(data)) {
                continue
            }

            // Remember the migration's clean-up step
            migrationsResult.add { migration.cleanUp() }

            // The clean-up is queued before migrate runs, so it stays in the list even if migrate
            // throws.
            data = migration.migrate(data)
        }

        return data
    }
}
