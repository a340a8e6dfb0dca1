/*
 * Room migration that adds deletion tracking to the orders and fines tables. Orders gains its two
 * columns through ALTER TABLE. Fines is rebuilt instead: a table with the full target schema is
 * created, every existing row is copied across, the old table is dropped, and the copy takes its
 * name.
 */
package unnamed;


import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class FinesTableMigration extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase sqlDatabase) {
        // Null check: a null database throws NullPointerException before any statement runs.
        sqlDatabase.getClass();
        // A NOT NULL column added by ALTER TABLE needs a default, so every existing order reads as
        // not deleted (0).
        sqlDatabase.execSQL("ALTER TABLE orders ADD COLUMN deleted_by_user INTEGER NOT NULL DEFAULT 0");
        // Nullable with no default, so existing orders get NULL as their deletion date.
        sqlDatabase.execSQL("ALTER TABLE orders ADD COLUMN deleted_date INTEGER");
        // IF NOT EXISTS lets this pass when a finesTemp table is already present; the new table
        // ends with deleted_by_user NOT NULL and a nullable deleted_date.
        sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `finesTemp` (`_id` INTEGER NOT NULL, `sts` TEXT, `license` TEXT, `fine_status` TEXT NOT NULL, `fine_amount` INTEGER NOT NULL, `amount_to_pay` INTEGER NOT NULL, `ordinance_number` TEXT NOT NULL, `offence_date` INTEGER, `offence_location` TEXT, `offence_type` TEXT, `offence_description` TEXT, `offence_short_description` TEXT, `coordinates` TEXT, `is_overdue` INTEGER NOT NULL, `map_url` TEXT, `vehicle_model` TEXT, `vehicle_plate` TEXT, `statement_date` INTEGER, `gibdd_inn` TEXT, `gibdd_oktmo` TEXT, `gibdd_name` TEXT, `gibdd_phone` TEXT, `gibdd_place` TEXT, `gibdd_coordinates` TEXT, `file_url` TEXT, `fine_status_rule` TEXT, `progress` TEXT NOT NULL, `closed_by_user` INTEGER NOT NULL, `paid_another_where` INTEGER NOT NULL, `photos` TEXT, `photo_request_allowed` INTEGER NOT NULL, `discount_info` TEXT, `order_id` INTEGER, `days_left_to_pay` INTEGER NOT NULL, `is_new_fine` INTEGER NOT NULL, `is_order_fine` INTEGER NOT NULL, `creation_date` INTEGER, `deleted_by_user` INTEGER NOT NULL, `deleted_date` INTEGER, PRIMARY KEY(`_id`))");
        // Values are matched by position between the two column lists, not by table order.
        // deleted_by_user receives the literal 0 and deleted_date is left out, so each copied fine
        // is undeleted with a NULL date.
        sqlDatabase.execSQL("INSERT INTO finesTemp ( _id,  sts,  license,  ordinance_number,  fine_amount,  amount_to_pay,  offence_date,  offence_location,  offence_type,  offence_description,  offence_short_description,  coordinates,  is_overdue,  fine_status,  map_url,  progress,  vehicle_model,  vehicle_plate,  statement_date,  gibdd_inn,  gibdd_oktmo,  gibdd_name,  gibdd_phone,  gibdd_place, file_url,  fine_status_rule,  closed_by_user,  paid_another_where,  photos,  photo_request_allowed,  discount_info,  order_id,  is_new_fine,  is_order_fine,  creation_date,  days_left_to_pay,  deleted_by_user)  SELECT  _id,  sts,  license,  ordinance_number,  fine_amount,  amount_to_pay,  offence_date,  offence_location,  offence_type,  offence_description,  offence_short_description,  coordinates,  is_overdue,  fine_status,  map_url,  progress,  vehicle_model,  vehicle_plate,  statement_date,  gibdd_inn,  gibdd_oktmo,  gibdd_name,  gibdd_phone,  gibdd_place, file_url,  fine_status_rule,  closed_by_user,  paid_another_where,  photos,  photo_request_allowed,  discount_info,  order_id,  is_new_fine,  is_order_fine,  creation_date,  days_left_to_pay, 0  FROM fines");
        // The old table must be dropped before the rename, since the name fines cannot be reused
        // while it still exists.
        sqlDatabase.execSQL("DROP TABLE fines");
        sqlDatabase.execSQL("ALTER TABLE finesTemp RENAME TO fines");
    }

    public FinesTableMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
