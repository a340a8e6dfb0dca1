/*
 * Looks up whether one sync state row for a document id, document type and data type is marked
 * loaded. It runs against a SQLiteConnection passed to invoke, binds the three keys, and maps the
 * single column to true, false or null. The statement is always closed, and any throwable, checked
 * or not, leaves the method unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

/**
 * Holds the lookup keys only; it reads nothing until invoke is called with a connection.
 */
public final class ByteRowQuery implements Function1 {
    public final long documentId;
    public final DocumentSyncStateEntity.DataType dataType;
    public final DocumentSyncStateEntity.DocumentType documentType;

    /**
     * The repository argument is not stored; the document type is turned into text later through
     * the static SyncStateRepository.typeToString.
     */
    public ByteRowQuery(long documentId, SyncStateRepository repository, DocumentSyncStateEntity.DocumentType documentType, DocumentSyncStateEntity.DataType dataType) {
        this.documentId = documentId;
        this.documentType = documentType;
        this.dataType = dataType;
    }

    /** Reads the is_loaded flag of the matching sync state row, or null when there is none. */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Everything, including prepare, sits inside this try so any failure is rethrown
        // unwrapped.
        try {
            SQLiteConnection it = (SQLiteConnection) obj;
            // LIMIT 1 means at most one row is read even if duplicates exist for the same keys.
            SQLiteStatement statement = it.prepare("\n    SELECT is_loaded FROM document_sync_state\n    WHERE document_id = ? AND document_type = ? AND data_type = ?\n    LIMIT 1\n");
            Boolean loaded;
            try {
                statement.bindLong(1, this.documentId);
                // The document type is stored as text, so the binding has to produce the same
                // string that was written.
                statement.bindText(2, SyncStateRepository.typeToString(this.documentType));
                String dataTypeName;
                // The data type column is matched by these exact upper case names; a new enum
                // constant needs its own case or the lookup fails.
                switch (this.dataType) {
                    case FINES:
                        dataTypeName = "FINES";
                        break;
                    case ROADS:
                        dataTypeName = "ROADS";
                        break;
                    default:
                        // Any data type without a case throws, so the query never runs with an
                        // unbound third parameter.
                        throw new NoWhenBranchMatchedException();
                }
                statement.bindText(3, dataTypeName);
                // step returns false when no row matches, which leaves loaded as null.
                boolean hasRow = statement.step();
                loaded = null;
                if (hasRow) {
                    Integer value = null;
                    // A NULL is_loaded also yields null, so null means either no row or no value.
                    // Example: 1 gives true, 0 gives false.
                    if (!statement.isNull(0)) {
                        value = Integer.valueOf((int) statement.getLong(0));
                    }
                    if (value != null) {
                        loaded = Boolean.valueOf(value.intValue() != 0);
                    }
                }
            } finally {
                // Closing in finally releases the statement even when binding or reading throws.
                statement.close();
            }
            return loaded;
        } catch (Throwable thrown) {
            // Rethrowing through sneakyThrow keeps the original throwable type instead of wrapping
            // it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable pass without a throws clause; the return
     * type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
