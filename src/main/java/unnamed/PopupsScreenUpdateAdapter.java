/*
 * Room update adapter that binds one ScreenPopupEntity to an UPDATE OR ABORT on popups_screen.
 * Placeholders 1 to 6 set every column and placeholder 7 selects the row by _id.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PopupsScreenUpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {

    @Override
    protected String createQuery() {
        // With OR ABORT, a constraint violation stops this statement and undoes the changes it
        // made.
        return "UPDATE OR ABORT `popups_screen` SET `_id` = ?,`screen` = ?,`content` = ?,`is_shown` = ?,`event_on_show` = ?,`event_on_close` = ? WHERE `_id` = ?";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object screen) {

        ScreenPopupEntity entity = (ScreenPopupEntity) screen;

        statement.getClass();
        entity.getClass();

        // The id is read once and used for both SET _id and WHERE _id, so an update can't move a
        // row to a new id.
        String entityId = entity.getId();
        statement.bindText(1, entityId);

        ListKind kind1 = entity.getScreen();
        kind1.getClass();

        statement.bindText(2, kind1.getValue());
        statement.bindText(3, entity.getContent());

        // The boolean is stored as 1 or 0, matching the insert adapter.
        statement.bindLong(4, (long) (entity.isShown() ? 1 : 0));

        String eventOnShow = entity.getEventOnShow();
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
        // The seventh placeholder is the WHERE key, matched against the id read above.
        statement.bindText(7, entityId);
    }
}
