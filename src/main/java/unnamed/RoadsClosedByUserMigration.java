/*
 * Room migration that adds two INTEGER columns, closed_by_user and closed_by_user_date_time, to
 * the roads table; existing rows get null in both.
 */
package unnamed;


import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class RoadsClosedByUserMigration extends Migration {
	public RoadsClosedByUserMigration(int startVersion, int endVersion) {
		super(startVersion, endVersion);
	}

	@Override
	public final void migrate(SupportSQLiteDatabase sqlDatabase) {
		sqlDatabase.getClass();
		sqlDatabase.execSQL("ALTER TABLE roads ADD COLUMN closed_by_user INTEGER");
		sqlDatabase.execSQL("ALTER TABLE roads ADD COLUMN closed_by_user_date_time INTEGER");
	}
}
