/*
 * Rewrites every column of an existing transport row, matched by _id, through UPDATE OR ABORT.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;
public final class TransportUpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `transport` SET `_id` = ?,`profile_id` = ?,`custom_name` = ?,"
                + "`plate_number` = ?,`plate_region` = ?,`fines_count` = ?,`is_fines_loaded` = ? WHERE `_id` = ?";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object o) {
        // Placeholders 1 to 7 mirror the insert binding: nullable plate fields become SQL NULL,
        // and the flag is stored as 1 or 0.
        TransportEntity transport = (TransportEntity) o;
        long id = transport.getId();
        statement.bindLong(1, id);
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
        // The WHERE placeholder gets the same id as the SET clause, so _id is written back to
        // itself and the row stays addressed by that id.
        statement.bindLong(8, id);
    }
}
