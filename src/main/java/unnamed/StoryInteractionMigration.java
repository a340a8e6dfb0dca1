/*
 * Room migration that creates a story_interaction table keyed by item_id, with an opening_time
 * column; both columns are non-null and default to 0.
 */
package unnamed;


import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class StoryInteractionMigration extends Migration {
    public StoryInteractionMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS lets the migration run without error when the table already exists.
        database.execSQL("CREATE TABLE IF NOT EXISTS story_interaction (item_id INTEGER NOT NULL DEFAULT 0, opening_time INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(item_id))");
    }
}
