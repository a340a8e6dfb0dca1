package unnamed;

/**
 * Binds one entity to the INSERT below. Slots 1 to 8 follow the column order in the query text.
 */
public final class PassportInsertAdapter extends BaseSession {
    @Override // unnamed.BaseSession
    public final void bind(SqliteStatement sqliteStatement, Object obj) {
        PassportEntity passportEntity = (PassportEntity) obj;
        sqliteStatement.bindLong(1, passportEntity.id);
        sqliteStatement.bindLong(2, passportEntity.profileDocumentId);
        sqliteStatement.bindString(3, passportEntity.surname);
        sqliteStatement.bindString(4, passportEntity.name);
        sqliteStatement.bindString(5, passportEntity.patronymic);
        sqliteStatement.bindLong(6, passportEntity.birthday);
        sqliteStatement.bindString(7, passportEntity.number);
        // displayName is the only nullable column bound here. A null value is bound as SQL NULL,
        // not as a string.
        String str = passportEntity.displayName;
        if (str == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, str);
        }
    }

    @Override // unnamed.BaseSession
    public final String createQuery() {
        // OR IGNORE means a row whose _id already exists is skipped, not replaced.
        return "INSERT OR IGNORE INTO `passport` (`_id`,`profile_document_id`,`surname`,`name`,`patronymic`,`birthday`,`number`,`display_name`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
