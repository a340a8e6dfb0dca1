package unnamed;

public final class CardUpdateAdapter extends BaseSession {
    public CardUpdateAdapter() {
        super();

        return;
    }

    @Override
    public final void bindArg(SqliteStatement statement, Object obj) {
        final DcEntity entity = (DcEntity) obj;
        statement.getClass();
        entity.getClass();

        final long id = entity.id;

        // Positions 1 to 4 follow the order of the SET list in getSql.
        statement.bindLong(1, id);
        statement.bindLong(2, entity.transportId);
        statement.bindString(3, entity.number);
        statement.bindString(4, entity.issueDate);
        // The id is bound again for the WHERE clause
        statement.bindLong(5, id);
    }

    @Override
    public final String getSql() {
        // UPDATE OR ABORT stops this statement if a constraint is violated.
        return "UPDATE OR ABORT `dc` SET `_id` = ?,`transport_id` = ?,`number` = ?,`issue_date` = ? WHERE `_id` = ?";
    }
}
