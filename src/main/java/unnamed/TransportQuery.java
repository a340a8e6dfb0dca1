/*
 * Loads one transport row by _id and builds a FullTransport from it, together with the sts,
 * policy, dc, pts and owner data that the dao's fill methods supply. It makes two passes over one
 * statement. The first pass hands each row's _id to five si6 instances, then the statement is
 * reset. The dao fills them, and the first row is assembled. It returns null when no transport row
 * has the id, and rethrows any Throwable, checked or not, unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransportQuery implements Function1 {
    public final long transportId;
    public final TransportDao dao;

    public TransportQuery(long transportId, TransportDao dao) {
        this.transportId = transportId;
        this.dao = dao;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            long transportId = this.transportId;
            TransportDao dao = this.dao;
            DatabaseConnection db = (DatabaseConnection) obj;
            // getClass() throws NullPointerException when obj is null, so a null connection fails
            // before any SQL runs.
            db.getClass();
            SqliteStatement stmt = db.compileStatement("SELECT * FROM transport WHERE _id = ?");
            try {
                stmt.bindLong(1, transportId);
                // All seven column indexes are resolved once, before any row is read, and reused
                // in both passes.
                int idIdx = ColumnIndexResolver.requireColumnIndex(stmt, "_id");
                int profileIdIdx = ColumnIndexResolver.requireColumnIndex(stmt, "profile_id");
                int customNameIdx = ColumnIndexResolver.requireColumnIndex(stmt, "custom_name");
                int plateNumberIdx = ColumnIndexResolver.requireColumnIndex(stmt, "plate_number");
                int plateRegionIdx = ColumnIndexResolver.requireColumnIndex(stmt, "plate_region");
                int finesCountIdx = ColumnIndexResolver.requireColumnIndex(stmt, "fines_count");
                int finesLoadedIdx = ColumnIndexResolver.requireColumnIndex(stmt, "is_fines_loaded");

                si6<WidgetEntity> stsMap = new si6<>(null);
                si6<PolicyEntity> policyMap = new si6<>(null);
                si6<DcEntity> dcMap = new si6<>(null);
                si6<PtsRecord> ptsMap = new si6<>(null);
                si6<TransportOwnerEntity> ownerMap = new si6<>(null);

                // Every row's _id is passed to all five si6 instances before any fill method runs.
                while (stmt.step()) {
                    long id = stmt.getLong(idIdx);
                    stsMap.h(id, null);
                    policyMap.h(id, null);
                    dcMap.h(id, null);
                    ptsMap.h(id, null);
                    ownerMap.h(id, null);
                }
                // Rewinds the statement so the assembly pass starts again at the first row.
                stmt.reset();

                // The five fill calls run on the same connection while this statement is still
                // open, and all of them finish before assembly.
                dao.fillSts(db, stsMap);
                dao.fillPolicies(db, policyMap);
                dao.fillDcs(db, dcMap);
                dao.fillPts(db, ptsMap);
                dao.fillTransportOwners(db, ownerMap);

                FullTransport result = null;
                // Only the first row is used; with no row, result stays null.
                if (stmt.step()) {
                    result = new FullTransport(
                        new TransportEntity(
                            stmt.getLong(idIdx),
                            stmt.getLong(profileIdIdx),
                            stmt.getString(customNameIdx),
                            stmt.isNull(plateNumberIdx) ? null : stmt.getString(plateNumberIdx),
                            stmt.isNull(plateRegionIdx) ? null : stmt.getString(plateRegionIdx),
                            (int) stmt.getLong(finesCountIdx),
                            ((int) stmt.getLong(finesLoadedIdx)) != 0
                        ),
                        stsMap.d(stmt.getLong(idIdx)),
                        policyMap.d(stmt.getLong(idIdx)),
                        dcMap.d(stmt.getLong(idIdx)),
                        ptsMap.d(stmt.getLong(idIdx)),
                        ownerMap.d(stmt.getLong(idIdx))
                    );
                }
                return result;
            } finally {
                // Closes the statement on every path, including exceptions thrown by the fill
                // methods.
                stmt.close();
            }
        } catch (Throwable thrown) {
            // Passes any Throwable on unchanged, without wrapping it.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions of the statement API without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
