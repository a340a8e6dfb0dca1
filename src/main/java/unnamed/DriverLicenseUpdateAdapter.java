/*
 * Binds a DlEntity into Room's update statement for the dl table, rewriting every column of the
 * row that has the same _id.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;
public final class DriverLicenseUpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    public DriverLicenseUpdateAdapter() {
    }

    @Override
    protected void bind(SQLiteStatement statement, Object arg) {
        // Placeholders 1 to 9 set the columns in the order given by the SET clause. Placeholder 10
        // is the WHERE key. The getClass() calls throw on a null statement or entity.
        DlEntity entity = (DlEntity) arg;
        statement.getClass();
        entity.getClass();
        long id = entity.getId();
        statement.bindLong(1, id);
        long profileId = entity.getProfileDocumentId();
        statement.bindLong(2, profileId);
        String number = entity.getNumber();
        statement.bindText(3, number);
        String issueDate = entity.getIssueDate();
        statement.bindText(4, issueDate);
        String startDate = entity.getExperienceStartDate();
        statement.bindText(5, startDate);
        String name = entity.getName();
        statement.bindText(6, name);
        String surname = entity.getSurname();
        statement.bindText(7, surname);
        String patronymic = entity.getPatronymic();
        statement.bindText(8, patronymic);
        long finesFlag = (long) (entity.isFinesLoaded() ? 1 : 0);
        statement.bindLong(9, finesFlag);
        // The WHERE key is bound to the entity's own id, so each entity updates only its own row.
        // An id with no matching row changes nothing.
        statement.bindLong(10, id);
    }

    @Override
    protected String createQuery() {
        // With OR ABORT, a constraint conflict rolls back the current statement and is raised as
        // an error.
        return "UPDATE OR ABORT `dl` SET `_id` = ?,`profile_document_id` = ?,`number` = ?,`issue_date` = ?,`experience_start_date` = ?,`name` = ?,`surname` = ?,`patronymic` = ?,`is_fines_loaded` = ? WHERE `_id` = ?";
    }
}
