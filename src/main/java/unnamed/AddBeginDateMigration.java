package unnamed;

public final class AddBeginDateMigration extends MigrationBase {
    @Override // unnamed.MigrationBase
    public final void b(SqlDatabase sqlDatabase) {
        sqlDatabase.getClass();
        // NOT NULL needs the default so rows already in policies can receive the new column.
        sqlDatabase.execSQL("ALTER TABLE policies ADD COLUMN begin_date TEXT NOT NULL DEFAULT ''");
    }

    public AddBeginDateMigration(int i, int i2) {
        super(i, i2);
    }
}
