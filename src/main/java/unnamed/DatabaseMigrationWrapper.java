/*
 * Migration callback that hands the database, together with a preference store and a Moshi
 * instance, to the 1-to-2 user preferences migrator.
 */
package unnamed;

import ru.syredex.android.common.database.migrations.Migration1To2;
import com.squareup.moshi.Moshi;

public final class DatabaseMigrationWrapper extends DatabaseConfig.MigrationCallback {
    public final PreferenceStore2 helper;
    public final Moshi logger;

    public DatabaseMigrationWrapper(PreferenceStore2 helper, Moshi moshi) {
        super();
        this.helper = helper;
        this.logger = moshi;
    }

    @Override
    public final void migrate(SqlDatabase database) {
        // Fails fast with a NullPointerException on a null database.
        database.getClass();
        Migration1To2.UserPreferencesMigrator.migrate(database, this.helper, this.logger);
    }
}
