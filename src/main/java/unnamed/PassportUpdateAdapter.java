package unnamed;

public final class PassportUpdateAdapter extends BaseSession {
    @Override // unnamed.BaseSession
    public final void bind(SqliteStatement sqliteStatement, Object obj) {
        PassportEntity passportEntity = (PassportEntity) obj;
        // Slots 1 to 8 set every column, including _id itself, in the order of the SET list.
        sqliteStatement.bindLong(1, passportEntity.id);
        sqliteStatement.bindLong(2, passportEntity.profileDocumentId);
        sqliteStatement.bindString(3, passportEntity.surname);
        sqliteStatement.bindString(4, passportEntity.name);
        sqliteStatement.bindString(5, passportEntity.patronymic);
        sqliteStatement.bindLong(6, passportEntity.birthday);
        sqliteStatement.bindString(7, passportEntity.number);
        String str = passportEntity.displayName;
        if (str == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, str);
        }
        // Slot 9 is the WHERE key. It gets the same id as slot 1, so the row keeps its id.
        sqliteStatement.bindLong(9, passportEntity.id);
    }

    @Override // unnamed.BaseSession
    public final String createQuery() {
        // OR ABORT makes a constraint failure stop the statement instead of skipping the row.
        return "UPDATE OR ABORT `passport` SET `_id` = ?,`profile_document_id` = ?,`surname` = ?,`name` = ?,`patronymic` = ?,`birthday` = ?,`number` = ?,`display_name` = ? WHERE `_id` = ?";
    }
}
