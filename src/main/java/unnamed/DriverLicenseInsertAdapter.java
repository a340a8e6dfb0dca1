package unnamed;

/**
 * Binds a DlEntity to the nine placeholders in column order. Indexes start at 1 and must match
 * getSql.
 */
public final class DriverLicenseInsertAdapter extends BaseSession {
    public DriverLicenseInsertAdapter() {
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
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        long finesFlag = (long) (entity.finesLoaded ? 1 : 0);
        statement.bindLong(9, finesFlag);
    }

    @Override
    public final String getSql() {
        // OR IGNORE skips a row whose _id already exists without failing the whole insert.
        return "INSERT OR IGNORE INTO `dl` (`_id`,`profile_document_id`,`number`,`issue_date`,`experience_start_date`,`name`,`surname`,`patronymic`,`is_fines_loaded`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
