package unnamed;

public final class AddOrganizationIdMigration extends t07 {

    public AddOrganizationIdMigration(int n, int n2) {
        super(n, n2);
    }

    @Override
    public final void b(g9b sqlDatabase) {
        sqlDatabase.getClass();
        // Existing rows get NULL in the new column because no default is given.
        sqlDatabase.J("ALTER TABLE sts ADD COLUMN organization_id INTEGER");
    }
}
