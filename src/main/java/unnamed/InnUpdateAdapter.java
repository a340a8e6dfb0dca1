package unnamed;

public final class InnUpdateAdapter extends BaseSession {
    @Override
    public final void bindArg(SqliteStatement statement, Object obj) {
        InnEntity entity = (InnEntity) obj;
        statement.getClass();
        entity.getClass();
        // The id is read once and bound twice, as the new _id value and as the WHERE key. So an
        // update never changes a row's key.
        long j = entity.id;
        statement.bindLong(1, j);
        statement.bindString(2, entity.number);
        statement.bindString(3, entity.name);
        statement.bindString(4, entity.surname);
        statement.bindString(5, entity.patronymic);
        statement.bindLong(6, entity.profileDocumentId);
        String str = entity.displayName;
        if (str == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str);
        }
        // the WHERE clause matches on the same id
        statement.bindLong(8, j);
    }

    @Override
    public final String getSql() {
        // OR ABORT makes a constraint violation stop this statement and roll back its changes.
        return "UPDATE OR ABORT `inn` SET `_id` = ?,`number` = ?,`name` = ?,`surname` = ?,`patronymic` = ?,`profile_document_id` = ?,`display_name` = ? WHERE `_id` = ?";
    }
}
