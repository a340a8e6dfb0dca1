package unnamed;

public final class InnDeleteAdapter extends BaseSession {
    @Override
    public final void bindArg(SqliteStatement statement, Object obj) {
        InnEntity entity = (InnEntity) obj;
        statement.getClass();
        entity.getClass();
        // Only the primary key is bound, and the other entity fields are ignored.
        statement.bindLong(1, entity.id);
    }

    @Override
    public final String getSql() {
        return "DELETE FROM `inn` WHERE `_id` = ?";
    }
}
