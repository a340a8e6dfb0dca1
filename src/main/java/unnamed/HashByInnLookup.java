package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Returns the first hash row whose inn_id matches, or null when no row matches.
 */
public final class HashByInnLookup implements Function1 {
    public final long innId;

    public HashByInnLookup(long innId) {
        this.innId = innId;
    }

    @Override
    public Object invoke(Object o) {
        DatabaseConnection db = (DatabaseConnection) o;
        HashEntity result = null;

        SqliteStatement ps = db.compileStatement("SELECT * FROM hash WHERE inn_id = ?");
        try {
            long innId = this.innId;
            ps.bindLong(1, innId);
            SqliteStatement stmt = ps;
            // Columns are looked up by name, so the order of columns in SELECT * does not matter.
            int transportId_i = ColumnIndexResolver.requireColumnIndex(stmt, "transport_id");
            int dlId_i = ColumnIndexResolver.requireColumnIndex(stmt, "dl_id");
            int innId_i = ColumnIndexResolver.requireColumnIndex(stmt, "inn_id");
            int type_i = ColumnIndexResolver.requireColumnIndex(stmt, "type");
            int version_i = ColumnIndexResolver.requireColumnIndex(stmt, "version");
            int rowId_i = ColumnIndexResolver.requireColumnIndex(stmt, "_id");
            SqliteStatement s = stmt;
            // Only the first row is read, and any further matches are ignored.
            if (s.step()) {
                Long transportId = !s.isNull(transportId_i) ? s.getLong(transportId_i) : null;
                Long dlId = !s.isNull(dlId_i) ? s.getLong(dlId_i) : null;
                Long innId_v = !s.isNull(innId_i) ? s.getLong(innId_i) : null;
                // type is read without an isNull check, unlike the other columns.
                String type = s.getString(type_i);
                String version = !s.isNull(version_i) ? s.getString(version_i) : null;
                HashEntity hashEntity = new HashEntity(transportId, dlId, innId_v, type, version);
                hashEntity.rowId = s.getLong(rowId_i);
                result = hashEntity;
            } else {
                result = null;
            }
        } finally {
            // The finally block closes the statement even when binding or reading throws.
            ps.close();
        }
        return result;
    }
}
