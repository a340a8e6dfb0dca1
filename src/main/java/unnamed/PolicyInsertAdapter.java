/*
 * Binds one OsagoPolicyEntity to Room's INSERT OR REPLACE statement for osago_policies. bind fills
 * the thirteen placeholders in column order, and createQuery supplies the SQL that the adapter
 * prepares. OsagoPolicyDaoImpl uses this adapter to insert lists of policies.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
public final class PolicyInsertAdapter extends EntityInsertAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        // The entity type is Object, so passing anything other than an OsagoPolicyEntity fails
        // here with ClassCastException.
        OsagoPolicyEntity policy = (OsagoPolicyEntity) entity;
        // An id of 0 is turned into NULL by nullif in the SQL, so 0 is stored as no id; any other
        // id is inserted as given.
        statement.bindLong(1, policy.getId());
        statement.bindLong(2, policy.getTransportId());
        // Nullable fields bind NULL explicitly, whereas source, series and number are bound as
        // text with no null check.
        if (policy.getRsaId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, policy.getRsaId());
        }
        if (policy.getStatus() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, policy.getStatus());
        }
        statement.bindText(5, policy.getSource());
        statement.bindText(6, policy.getSeries());
        statement.bindText(7, policy.getNumber());
        if (policy.getStartDate() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, policy.getStartDate());
        }
        if (policy.getExpirationDate() == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, policy.getExpirationDate());
        }
        if (policy.getCompanyName() == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, policy.getCompanyName());
        }
        if (policy.getCompanyLogoUrl() == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, policy.getCompanyLogoUrl());
        }
        if (policy.getDownloadUrl() == null) {
            statement.bindNull(12);
        } else {
            statement.bindText(12, policy.getDownloadUrl());
        }
        if (policy.getPreviewUrl() == null) {
            statement.bindNull(13);
        } else {
            statement.bindText(13, policy.getPreviewUrl());
        }
    }

    @Override
    protected String createQuery() {
        // OR REPLACE means that a row clashing on a unique key is removed and the new row takes
        // its place.
        return "INSERT OR REPLACE INTO `osago_policies` (`_id`,`transport_id`,`rsa_id`,`status`,`source`,`series`,`number`,`start_date`,`expiration_date`,`company_name`,`company_logo_url`,`download_url`,`preview_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
