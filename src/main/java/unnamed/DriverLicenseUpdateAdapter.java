package unnamed;

public final class DriverLicenseUpdateAdapter extends BaseSession {
    public DriverLicenseUpdateAdapter() {
    }

    @Override
    public final void bindArg(SqliteStatement statement, Object arg) {
        DlEntity entity = (DlEntity) arg;
        statement.getClass();
        entity.getClass();
        long id = entity.entityId;
        statement.bindLong(1, id);
        long profileId = entity.profileDocumentId;
        statement.bindLong(2, profileId);
        String number = entity.number;
        statement.bindString(3, number);
        String issueDate = entity.issueDate;
        statement.bindString(4, issueDate);
        String startDate = entity.experienceStartDate;
        statement.bindString(5, startDate);
        String name = entity.firstName;
        statement.bindString(6, name);
        String surname = entity.lastName;
        statement.bindString(7, surname);
        String patronymic = entity.patronymic;
        statement.bindString(8, patronymic);
        long finesFlag = (long) (entity.finesLoaded ? 1 : 0);
        statement.bindLong(9, finesFlag);
        // The key reuses the entity's id, so the row keeps its _id while the other columns are
        // overwritten.
        statement.bindLong(10, id);
    }

    @Override
    public final String getSql() {
        // OR ABORT makes a constraint violation undo this statement and raise an error, unlike the
        // insert's IGNORE.
        return "UPDATE OR ABORT `dl` SET `_id` = ?,`profile_document_id` = ?,`number` = ?,`issue_date` = ?,`experience_start_date` = ?,`name` = ?,`surname` = ?,`patronymic` = ?,`is_fines_loaded` = ? WHERE `_id` = ?";
    }
}
