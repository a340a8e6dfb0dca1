/*
 * Room insert adapter that binds one ScreenPopupEntity to an INSERT OR REPLACE on popups_screen,
 * so an existing row with a conflicting key is replaced rather than failing the insert.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PopupsScreenInsertionAdapter extends EntityInsertAdapter<Object> {

    @Override
    protected String createQuery() {
        // Placeholders 1 to 6 follow the column list, and bind fills them in that same order.
        return "INSERT OR REPLACE INTO `popups_screen` (`_id`,`screen`,`content`,`is_shown`,`event_on_show`,`event_on_close`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object screen) {

        ScreenPopupEntity entity = (ScreenPopupEntity) screen;

        // Both getClass calls only force a NullPointerException when the statement or entity is
        // null.
        statement.getClass();
        entity.getClass();

        statement.bindText(1, entity.getId());
        ListKind kind1 = entity.getScreen();
        // The screen must be non-null; it is stored as its getValue string, which the DAO later
        // reads back through ListKind.fromValue.
        kind1.getClass();
        statement.bindText(2, kind1.getValue());
        statement.bindText(3, entity.getContent());

        // The boolean is stored as 1 or 0.
        statement.bindLong(4, (long) (entity.isShown() ? 1 : 0));

        String eventOnShow = entity.getEventOnShow();
        // Absent events are stored as SQL NULL, which the DAO maps back to null.
        if (eventOnShow == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, eventOnShow);
        }
        String eventOnClose = entity.getEventOnClose();
        if (eventOnClose == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, eventOnClose);
        }
    }
}
