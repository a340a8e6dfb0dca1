package unnamed;

public final class TransportUpdateAdapter extends BaseSession {
    @Override
    public final String getSql() {
        // OR ABORT rolls back this statement and raises an error on a constraint violation. _id is
        // set to the same value the WHERE clause matches.
        return "UPDATE OR ABORT `transport` SET `_id` = ?,`profile_id` = ?,`custom_name` = ?,"
                + "`plate_number` = ?,`plate_region` = ?,`fines_count` = ?,`is_fines_loaded` = ? WHERE `_id` = ?";
    }

    @Override
    public final void bindArg(SqliteStatement statement, Object o) {
        TransportEntity transport = (TransportEntity) o;
        long id = transport.id;
        statement.bindLong(1, id);
        statement.bindLong(2, transport.profileId);
        statement.bindString(3, transport.customName);

        String plateNumber = transport.plateNumber;
        if (plateNumber == null) statement.bindNull(4);
        else statement.bindString(4, plateNumber);

        String plateRegion = transport.plateRegion;
        if (plateRegion == null) statement.bindNull(5);
        else statement.bindString(5, plateRegion);

        statement.bindLong(6, transport.finesCount);
        statement.bindLong(7, transport.isFinesLoaded ? 1 : 0);
        // Must bind the same id as parameter 1 so the row keeps its key.
        statement.bindLong(8, id);
    }
}
