package unnamed;

public final class CardInsertAdapter extends BaseSession {
    public CardInsertAdapter() {
        super();

        return;
    }

    @Override
    public final void bindArg(SqliteStatement statement, Object obj) {
        final DcEntity entity = (DcEntity) obj;
        statement.getClass();
        entity.getClass();

        // The binding positions must follow the column order in getSql.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.transportId);
        statement.bindString(3, entity.number);
        statement.bindString(4, entity.issueDate);
    }

    @Override
    public final String getSql() {
        // INSERT OR IGNORE skips a row whose _id already exists, without raising an error.
        return "INSERT OR IGNORE INTO `dc` (`_id`,`transport_id`,`number`,`issue_date`) VALUES (?,?,?,?)";
    }
}
