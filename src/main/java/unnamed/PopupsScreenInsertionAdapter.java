package unnamed;

public final class PopupsScreenInsertionAdapter extends x35 {

    @Override
    public final String P() {
        // On a unique conflict the existing row is replaced. Placeholders 1 to 6 are bound in
        // column order below.
        return "INSERT OR REPLACE INTO `popups_screen` (`_id`,`screen`,`content`,`is_shown`,`event_on_show`,`event_on_close`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void K(ey9 statement, Object screen) {

        ScreenPopupEntity entity = (ScreenPopupEntity) screen;

        statement.getClass();
        entity.getClass();

        statement.g0(1, entity.entityId);
        ListKind kind1 = entity.screen;
        kind1.getClass();
        statement.g0(2, kind1.getValue());
        statement.g0(3, entity.content);

        // is_shown is stored as 1 or 0.
        statement.c(4, (long) (entity.isShown ? 1 : 0));

        String eventOnShow = entity.eventOnShow;
        // Only the two event columns can be NULL; the other columns have no null branch.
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
    }
}
