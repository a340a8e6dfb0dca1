package unnamed;

public final class PopupsScreenUpdateAdapter extends x35 {

    @Override
    public final String P() {
        // Seven placeholders: six SET values, then _id for WHERE. A constraint violation aborts
        // the statement.
        return "UPDATE OR ABORT `popups_screen` SET `_id` = ?,`screen` = ?,`content` = ?,`is_shown` = ?,`event_on_show` = ?,`event_on_close` = ? WHERE `_id` = ?";
    }

    @Override
    public final void K(ey9 statement, Object screen) {

        ScreenPopupEntity entity = (ScreenPopupEntity) screen;

        statement.getClass();
        entity.getClass();

        String entityId = entity.entityId;
        statement.g0(1, entityId);

        ListKind kind1 = entity.screen;
        kind1.getClass();

        statement.g0(2, kind1.getValue());
        statement.g0(3, entity.content);

        statement.c(4, (long) (entity.isShown ? 1 : 0));

        String eventOnShow = entity.eventOnShow;
        if (eventOnShow == null) {
            statement.t(5);
        } else {
            statement.g0(5, eventOnShow);
        }
        String eventOnClose = entity.eventOnClose;
        if (eventOnClose == null) {
            statement.t(6);
        } else {
            statement.g0(6, eventOnClose);
        }
        // Same id as placeholder 1, so the row is matched by its current id and keeps it.
        statement.g0(7, entityId);
    }
}
