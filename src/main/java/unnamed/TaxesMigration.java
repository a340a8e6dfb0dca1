/*
 * Room migration that adds a nullable year column and a details column defaulting to '[]' to the
 * taxes table, then resets the taxes sync manager.
 */
package unnamed;


import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import ru.syredex.android.common.app.App;

public final class TaxesMigration extends Migration {
    public TaxesMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE taxes ADD COLUMN year INTEGER");
        // SQLite requires a default when ALTER TABLE adds a NOT NULL column, so existing rows
        // receive '[]'.
        database.execSQL("ALTER TABLE taxes ADD COLUMN details TEXT NOT NULL DEFAULT '[]'");
        AppComponent2 appComponent = App.appComponent;
        ((AppComponent2) App.componentHolder.get()).taxesSyncManager().reset();
    }
}
