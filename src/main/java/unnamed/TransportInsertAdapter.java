package unnamed;

public final class TransportInsertAdapter extends BaseSession {
    @Override
    public final String getSql() {
        // OR IGNORE skips a row that breaks a unique or primary key constraint, leaving the
        // existing row untouched instead of replacing it.
        return "INSERT OR IGNORE INTO `transport` (`_id`,`profile_id`,`custom_name`,`plate_number`,`plate_region`,`fines_count`,`is_fines_loaded`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bindArg(SqliteStatement statement, Object o) {
        TransportEntity transport = (TransportEntity) o;
        statement.bindLong(1, transport.id);
        statement.bindLong(2, transport.profileId);
        statement.bindString(3, transport.customName);

        String plateNumber = transport.plateNumber;
        if (plateNumber == null) statement.bindNull(4);
        else statement.bindString(4, plateNumber);

        String plateRegion = transport.plateRegion;
        if (plateRegion == null) statement.bindNull(5);
        else statement.bindString(5, plateRegion);

        statement.bindLong(6, transport.finesCount);
        // Booleans are stored as 1 or 0.
        statement.bindLong(7, transport.isFinesLoaded ? 1 : 0);
    }
}
