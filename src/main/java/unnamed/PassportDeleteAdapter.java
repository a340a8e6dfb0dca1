package unnamed;

public final class PassportDeleteAdapter extends BaseSession {
    @Override // unnamed.BaseSession
    public final void bind(SqliteStatement sqliteStatement, Object obj) {
        // Only the id is bound; the entity's other fields play no part in the delete.
        sqliteStatement.bindLong(1, ((PassportEntity) obj).id);
    }

    @Override // unnamed.BaseSession
    public final String createQuery() {
        return "DELETE FROM `passport` WHERE `_id` = ?";
    }
}
