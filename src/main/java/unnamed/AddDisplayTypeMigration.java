/*
 * Room schema migration between caller-given versions that adds a nullable TEXT column,
 * display_type, to the fines table, so existing rows hold NULL there.
 */
package unnamed;


import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.Objects;

public final class AddDisplayTypeMigration extends Migration {
    @Override 
    public void migrate(SupportSQLiteDatabase sqlDatabase) {
        Objects.requireNonNull(sqlDatabase);
        sqlDatabase.execSQL("ALTER TABLE fines ADD COLUMN display_type TEXT");
    }

    public AddDisplayTypeMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
