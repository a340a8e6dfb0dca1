/*
 * Writes a WidgetsByScreenEntity into widgets_by_screen as one row: Room prepares createQuery's
 * SQL, then bind fills its four placeholders from each entity it inserts.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class WidgetsByScreenInsertAdapter extends EntityInsertAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement statement, Object obj) {
        WidgetsByScreenEntity entity = (WidgetsByScreenEntity) obj;
        statement.getClass();
        entity.getClass();
        // Indices 1 to 4 follow the column order in createQuery: screen, space, response,
        // timestamp. The content fills response.
        statement.bindText(1, entity.getScreen());
        statement.bindText(2, entity.getSpace());
        statement.bindText(3, entity.getContent());
        statement.bindLong(4, entity.getTimestamp());
    }

    @Override
    protected String createQuery() {
        // OR REPLACE makes a row that clashes with an existing one on a unique key replace it
        // rather than fail.
        return "INSERT OR REPLACE INTO `widgets_by_screen` (`screen`,`space`,`response`,`timestamp`) VALUES (?,?,?,?)";
    }
}
