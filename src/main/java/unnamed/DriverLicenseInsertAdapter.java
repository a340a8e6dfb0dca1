/*
 * Binds a DlEntity into Room's insert statement for the dl table, in the same column order as the
 * query.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
public final class DriverLicenseInsertAdapter extends EntityInsertAdapter<Object> {
    public DriverLicenseInsertAdapter() {
    }

    @Override
    protected void bind(SQLiteStatement statement, Object arg) {
        // Placeholders 1 to 9 follow the column list in createQuery. Reordering either one alone
        // writes values into the wrong columns. The getClass() calls throw on a null statement or
        // entity.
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
        // SQLite has no boolean type, so the fines-loaded flag is stored as 1 for true and 0 for
        // false.
        long finesFlag = (long) (entity.isFinesLoaded() ? 1 : 0);
        statement.bindLong(9, finesFlag);
    }

    @Override
    protected String createQuery() {
        // With OR IGNORE, a row whose insert hits a constraint conflict, such as an existing _id,
        // is skipped without an error.
        return "INSERT OR IGNORE INTO `dl` (`_id`,`profile_document_id`,`number`,`issue_date`,`experience_start_date`,`name`,`surname`,`patronymic`,`is_fines_loaded`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
