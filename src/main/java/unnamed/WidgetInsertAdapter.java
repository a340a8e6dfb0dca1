/*
 * Room insert adapter for the widgets table. INSERT OR REPLACE overwrites a row on a key conflict,
 * and bind fills placeholders 1 to 3 from a WidgetEntity in url, response, timestamp order.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
public final class WidgetInsertAdapter extends EntityInsertAdapter<Object> {
    public WidgetInsertAdapter() {
    }

    protected String createQuery() {
        return "INSERT OR REPLACE INTO `widgets` (`url`,`response`,`timestamp`) VALUES (?,?,?)";
    }

    protected void bind(SQLiteStatement statement, Object item) {
        WidgetEntity entity = (WidgetEntity) item;
        // A null statement or entity fails here, before anything is bound.
        statement.getClass();
        entity.getClass();
        String url = entity.getUrl();
        statement.bindText(1, url);
        String response = entity.getResponse();
        statement.bindText(2, response);
        long timestamp = entity.getTimestamp();
        statement.bindLong(3, timestamp);
    }
}
