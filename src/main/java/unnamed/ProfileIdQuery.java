package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Looks up a single profile row by its id.
 */
public final class ProfileIdQuery
implements Function1 {
    public final long profileId;

    public ProfileIdQuery(long profileId) {
        this.profileId = profileId;
    }

    /**
     * Returns a ProfileEntity for the first matching row, or null when no row matches.
     */
    @Override
    public final Object invoke(Object connection) {
        long profileId = this.profileId;
        DbStatement statement = ((DbConnection) connection).prepare("SELECT * FROM profile WHERE _id = ?");
        ProfileEntity profile;
        try {
            // Parameter indices are 1-based; this binds the single placeholder in the query.
            statement.bindLong(1, profileId);
            int idIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "_id");
            if (statement.step()) {
                long id = statement.getLong(idIndex);
                profile = new ProfileEntity(id);
            } else {
                profile = null;
            }
        } finally {
            statement.close();
        }
        return profile;
    }
}
