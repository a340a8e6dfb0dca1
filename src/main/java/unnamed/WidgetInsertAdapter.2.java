package unnamed;

public final class WidgetInsertAdapter extends BaseSession {
    @Override
    public final void bindArg(SqliteStatement statement, Object obj) {
        CategoryState categoryState = (CategoryState) obj;
        statement.getClass();
        categoryState.getClass();
        WidgetPlacement.Screen screen = categoryState.category;
        screen.getClass();
        // Indices 1 to 4 follow the column order in getSql: screen, space, response, timestamp.
        // The title fills response.
        statement.bindString(1, screen.getValue());
        WidgetPlacement.Space space = categoryState.state;
        space.getClass();
        statement.bindString(2, space.getValue());
        statement.bindString(3, categoryState.title);
        statement.bindLong(4, categoryState.updatedAt);
    }

    @Override
    public final String getSql() {
        // REPLACE overwrites a row that conflicts on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `widgets_by_screen` (`screen`,`space`,`response`,`timestamp`) VALUES (?,?,?,?)";
    }
}
