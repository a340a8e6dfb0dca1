/*
 * Writes TransportEntity objects into the transport table through INSERT OR IGNORE, so a row whose
 * _id already exists is skipped rather than replaced.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
public final class TransportInsertAdapter extends EntityInsertAdapter<Object> {
    @Override
    protected String createQuery() {
        return "INSERT OR IGNORE INTO `transport` (`_id`,`profile_id`,`custom_name`,`plate_number`,`plate_region`,`fines_count`,`is_fines_loaded`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object o) {
        // Placeholders 1 to 7 follow the column order of the query. The two plate fields become
        // SQL NULL when absent, and isFinesLoaded is stored as 1 or 0.
        TransportEntity transport = (TransportEntity) o;
        statement.bindLong(1, transport.getId());
        statement.bindLong(2, transport.getProfileId());
        statement.bindText(3, transport.getCustomName());

        String plateNumber = transport.getPlateNumber();
        if (plateNumber == null) statement.bindNull(4);
        else statement.bindText(4, plateNumber);

        String plateRegion = transport.getPlateRegion();
        if (plateRegion == null) statement.bindNull(5);
        else statement.bindText(5, plateRegion);

        statement.bindLong(6, transport.getFinesCount());
        statement.bindLong(7, transport.isFinesLoaded() ? 1 : 0);
    }
}
