package unnamed;

public final class WidgetInsertAdapter extends BaseSession {
    public WidgetInsertAdapter() {
    }

    public String getSql() {
        // A row that conflicts on a unique key is replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `widgets` (`url`,`response`,`timestamp`) VALUES (?,?,?)";
    }

    public void bindArg(SqliteStatement statement, Object item) {
        WidgetEntity2 entity = (WidgetEntity2)item;
        // getClass() rejects a null statement or entity before any argument is bound.
        statement.getClass();
        entity.getClass();
        String url = entity.url;
        // Indexes are 1-based and follow the column list: url, response, timestamp.
        statement.bindString(1, url);
        String response = entity.response;
        statement.bindString(2, response);
        long timestamp = entity.timestamp;
        statement.bindLong(3, timestamp);
    }
}
