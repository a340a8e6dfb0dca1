/*
 * Binds one OsagoPolicyEntity to Room's UPDATE OR ABORT statement for osago_policies. bind fills
 * the thirteen SET placeholders in column order and then the WHERE key, and createQuery supplies
 * the SQL that the adapter prepares. OsagoPolicyDaoImpl uses this adapter to edit several policies
 * at once.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;
public final class PolicyUpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        OsagoPolicyEntity policy = (OsagoPolicyEntity) entity;
        // _id is both set and matched. For example, for a policy with id 7 this becomes SET _id =
        // 7 ... WHERE _id = 7, so the key never changes.
        statement.bindLong(1, policy.getId());
        statement.bindLong(2, policy.getTransportId());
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
        // source, series and number are bound as text with no null check, unlike the other
        // nullable columns.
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
        // The fourteenth placeholder is the WHERE key; it reuses the same id bound at position 1.
        statement.bindLong(14, policy.getId());
    }

    @Override
    protected String createQuery() {
        // OR ABORT stops the statement on a constraint violation; a policy whose id matches no row
        // updates nothing and raises no error.
        return "UPDATE OR ABORT `osago_policies` SET `_id` = ?,`transport_id` = ?,`rsa_id` = ?,`status` = ?,`source` = ?,`series` = ?,`number` = ?,`start_date` = ?,`expiration_date` = ?,`company_name` = ?,`company_logo_url` = ?,`download_url` = ?,`preview_url` = ? WHERE `_id` = ?";
    }
}
