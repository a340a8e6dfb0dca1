package unnamed;

import ru.syredex.android.common.database.migrations.Migration1To2;

/**
 * Migration callback that hands the database to the user-preferences migrator, along with the
 * stored helper and converter.
 */
public final class DatabaseMigrationWrapper extends DatabaseConfig.MigrationCallback {
    public final PreferenceStore2 helper;
    public final JsonConverter logger;

    public DatabaseMigrationWrapper(PreferenceStore2 helper, JsonConverter moshi) {
        super();
        this.helper = helper;
        this.logger = moshi;
    }

    @Override
    public final void migrate(SqlDatabase database) {
        // Throws NullPointerException for a null database before any migration work starts.
        database.getClass();
        Migration1To2.UserPreferencesMigrator.migrate(database, this.helper, this.logger);
    }
}
