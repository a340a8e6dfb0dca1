package unnamed;

public final class OrdersMigration extends MigrationBase {

  public OrdersMigration(int v1, int v2) {
    super(v1, v2);
  }

  @Override
  public final void migrate(SqlDatabase db) {
    db.getClass();
    // Existing rows get 0 here. The creation_date column added next stays null.
    db.execSQL("ALTER TABLE orders ADD COLUMN is_new_order INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE orders ADD COLUMN creation_date INTEGER");
  }
}
