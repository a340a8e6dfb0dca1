package unnamed;

public final class InnInsertAdapter extends BaseSession {
    @Override
    public final void bindArg(SqliteStatement statement, Object obj) {
        InnEntity entity = (InnEntity) obj;
        // getClass here only throws NullPointerException on a null argument.
        statement.getClass();
        entity.getClass();
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.number);
        statement.bindString(3, entity.name);
        statement.bindString(4, entity.surname);
        statement.bindString(5, entity.patronymic);
        statement.bindLong(6, entity.profileDocumentId);
        String str = entity.displayName;
        // display_name is the only column that may be bound as NULL.
        if (str == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str);
        }
    }

    @Override
    public final String getSql() {
        // OR IGNORE skips a row whose key already exists instead of failing or replacing it.
        return "INSERT OR IGNORE INTO `inn` (`_id`,`number`,`name`,`surname`,`patronymic`,`profile_document_id`,`display_name`) VALUES (?,?,?,?,?,?,?)";
    }
}
