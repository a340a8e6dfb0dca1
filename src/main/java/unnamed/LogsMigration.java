/*
 * A Room migration that drops the cards table if present and creates the logs table if missing.
 */
package unnamed;


import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class LogsMigration extends Migration {

  public LogsMigration(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase db) {
    db.getClass();
    // IF EXISTS and IF NOT EXISTS let the migration run without error whether or not the tables
    // are already in the expected state.
    db.execSQL("DROP TABLE IF EXISTS cards");
    // The schema must match the Logs entity exactly, or Room's post-migration validation fails.
    db.execSQL("CREATE TABLE IF NOT EXISTS logs (_id INTEGER NOT NULL, timestamp INTEGER NOT NULL, log TEXT NOT NULL, PRIMARY KEY(_id))");
  }
}
