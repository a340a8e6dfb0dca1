package unnamed;

public final class PolicyUpdateAdapter extends BaseSession {
    @Override
    public final void bindArg(SqliteStatement statement, Object entity) {
        OsagoPolicyEntity obj = (OsagoPolicyEntity) entity;
        // _id is set to the same value it is matched on, so the key does not change.
        statement.bindLong(1, obj.id);
        statement.bindLong(2, obj.transportId);
        if (obj.rsaId == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, obj.rsaId);
        }
        if (obj.status == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, obj.status);
        }
        // source, series and number are bound without a null check and are expected to be
        // non-null.
        statement.bindString(5, obj.source);
        statement.bindString(6, obj.series);
        statement.bindString(7, obj.number);
        if (obj.startDate == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, obj.startDate);
        }
        if (obj.expirationDate == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, obj.expirationDate);
        }
        if (obj.companyName == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, obj.companyName);
        }
        if (obj.companyLogoUrl == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, obj.companyLogoUrl);
        }
        if (obj.downloadUrl == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, obj.downloadUrl);
        }
        if (obj.previewUrl == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, obj.previewUrl);
        }
        // Uses the same id as slot 1. If no row has this id, nothing is updated.
        statement.bindLong(14, obj.id);
    }

    @Override
    public final String getSql() {
        // OR ABORT stops this statement on a constraint conflict and undoes its own changes.
        // Earlier statements in the transaction stay in place.
        return "UPDATE OR ABORT `osago_policies` SET `_id` = ?,`transport_id` = ?,`rsa_id` = ?,`status` = ?,`source` = ?,`series` = ?,`number` = ?,`start_date` = ?,`expiration_date` = ?,`company_name` = ?,`company_logo_url` = ?,`download_url` = ?,`preview_url` = ? WHERE `_id` = ?";
    }
}
