/*
 * Binds the thirteen StsEntity fields to the INSERT OR IGNORE statement returned by createQuery.
 * TransportDao2.insertAll writes each entity this way as one sts row.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
/**
 * Binds a StsEntity to one row of the sts insert. Parameter positions 1–13 follow the column
 * order in getSql.
 */
public final class VehicleInsertAdapter extends EntityInsertAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        statement.getClass();
        StsEntity vehicle = (StsEntity) entity;
        vehicle.getClass();
        statement.bindLong(1, vehicle.id);
        statement.bindLong(2, vehicle.transportId);
        statement.bindText(3, vehicle.number);
        statement.bindText(4, vehicle.issueDate);
        statement.bindText(5, vehicle.mark);
        statement.bindText(6, vehicle.model);
        Integer year = vehicle.year;
        // The nullable year, engine_power and organization_id are bound as SQL NULL rather than 0.
        if (year == null) statement.bindNull(7);
        else statement.bindLong(7, year.intValue());
        Double power = vehicle.enginePower;
        if (power == null) statement.bindNull(8);
        else statement.bindDouble(8, power.doubleValue());
        statement.bindText(9, vehicle.vin);
        statement.bindText(10, vehicle.bodyNumber);
        // Booleans are stored as 1 or 0; loadVehicles reads any nonzero value back as true.
        statement.bindLong(11, vehicle.is127Error ? 1L : 0L);
        statement.bindLong(12, vehicle.isSubscribed ? 1L : 0L);
        Long orgId = vehicle.organizationId;
        if (orgId == null) statement.bindNull(13);
        else statement.bindLong(13, orgId.longValue());
    }

    @Override
    protected String createQuery() {
        // OR IGNORE makes SQLite skip a row that violates a constraint instead of failing the
        // whole statement.
        return "INSERT OR IGNORE INTO `sts` (`_id`,`transport_id`,`number`,`issue_date`,`mark`,`model`,`year`,`engine_power`,`vin`,`body_number`,`is_127_error`,`is_subscribed`,`organization_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
