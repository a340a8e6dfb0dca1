package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
public final class PolicyInsertAdapter extends EntityInsertAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        OsagoPolicyEntity obj = (OsagoPolicyEntity) entity;
        // nullif in the SQL turns an id of 0 into NULL, which lets SQLite assign the key.
        statement.bindLong(1, obj.getId());
        statement.bindLong(2, obj.getTransportId());
        // Nullable fields bind SQL NULL instead of a value.
        if (obj.getRsaId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, obj.getRsaId());
        }
        if (obj.getStatus() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, obj.getStatus());
        }
        // source, series and number are bound without a null check and are expected to be
        // non-null.
        statement.bindText(5, obj.getSource());
        statement.bindText(6, obj.getSeries());
        statement.bindText(7, obj.getNumber());
        if (obj.getStartDate() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, obj.getStartDate());
        }
        if (obj.getExpirationDate() == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, obj.getExpirationDate());
        }
        if (obj.getCompanyName() == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, obj.getCompanyName());
        }
        if (obj.getCompanyLogoUrl() == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, obj.getCompanyLogoUrl());
        }
        if (obj.getDownloadUrl() == null) {
            statement.bindNull(12);
        } else {
            statement.bindText(12, obj.getDownloadUrl());
        }
        if (obj.getPreviewUrl() == null) {
            statement.bindNull(13);
        } else {
            statement.bindText(13, obj.getPreviewUrl());
        }
    }

    @Override
    protected String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique key and puts this one in its place.
        return "INSERT OR REPLACE INTO `osago_policies` (`_id`,`transport_id`,`rsa_id`,`status`,`source`,`series`,`number`,`start_date`,`expiration_date`,`company_name`,`company_logo_url`,`download_url`,`preview_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
