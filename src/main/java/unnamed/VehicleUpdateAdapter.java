/*
 * Binds an StsEntity to the UPDATE OR ABORT statement returned by createQuery, which
 * TransportDao2.upsertAll runs for each item. The row is matched on _id, and only existing rows
 * change.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;
/**
 * Binds a StsEntity for the sts update. Positions 1–13 set the columns, and 14 is the WHERE
 * key.
 */
public final class VehicleUpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        statement.getClass();
        StsEntity vehicle = (StsEntity) entity;
        vehicle.getClass();
        // The id is read once and bound at positions 1 and 14, so the row keeps its key. For
        // example, id 42 gives SET `_id` = 42 ... WHERE `_id` = 42.
        long id = vehicle.id;
        statement.bindLong(1, id);
        statement.bindLong(2, vehicle.transportId);
        statement.bindText(3, vehicle.number);
        statement.bindText(4, vehicle.issueDate);
        statement.bindText(5, vehicle.mark);
        statement.bindText(6, vehicle.model);
        Integer year = vehicle.year;
        // The nullable fields become SQL NULL, matching the insert adapter's encoding.
        if (year == null) statement.bindNull(7);
        else statement.bindLong(7, year.intValue());
        Double power = vehicle.enginePower;
        if (power == null) statement.bindNull(8);
        else statement.bindDouble(8, power.doubleValue());
        statement.bindText(9, vehicle.vin);
        statement.bindText(10, vehicle.bodyNumber);
        // The flags are written as 1 or 0, the same encoding that observeAllIds queries with.
        statement.bindLong(11, vehicle.is127Error ? 1L : 0L);
        statement.bindLong(12, vehicle.isSubscribed ? 1L : 0L);
        Long orgId = vehicle.organizationId;
        if (orgId == null) statement.bindNull(13);
        else statement.bindLong(13, orgId.longValue());
        statement.bindLong(14, id);
    }

    @Override
    protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement with an error. An _id with no
        // matching row updates nothing.
        return "UPDATE OR ABORT `sts` SET `_id` = ?,`transport_id` = ?,`number` = ?,`issue_date` = ?,`mark` = ?,`model` = ?,`year` = ?,`engine_power` = ?,`vin` = ?,`body_number` = ?,`is_127_error` = ?,`is_subscribed` = ?,`organization_id` = ? WHERE `_id` = ?";
    }
}
