package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Reads every row of the inn table into a list of InnEntity, one per row, in cursor order. An
 * empty table yields an empty list.
 */
public final class InnSelectAllFunction implements Function1 {
    @Override
    public final Object invoke(final Object connection) {
        try {
            final SupportSQLiteDatabase _connection = (SupportSQLiteDatabase) connection;
            final StereoViewOption cursor = _connection.compileStatement("SELECT * FROM inn");
            ArrayList list;
            try {
                // Column indices are resolved by name once, before the loop. A missing column
                // throws before any row is read.
                final int columnIndexOfId = StatementUtil.getColumnIndexOrThrow(cursor, "_id");
                final int columnIndexOfNumber = StatementUtil.getColumnIndexOrThrow(cursor, "number");
                final int columnIndexOfName = StatementUtil.getColumnIndexOrThrow(cursor, "name");
                final int columnIndexOfSurname = StatementUtil.getColumnIndexOrThrow(cursor, "surname");
                final int columnIndexOfPatronymic = StatementUtil.getColumnIndexOrThrow(cursor, "patronymic");
                final int columnIndexOfProfileDocumentId = StatementUtil.getColumnIndexOrThrow(cursor, "profile_document_id");
                final int columnIndexOfDisplayName = StatementUtil.getColumnIndexOrThrow(cursor, "display_name");
                list = new ArrayList<>();
                while (cursor.hasNext()) {
                    final long id = cursor.getLong(columnIndexOfId);
                    final String number = cursor.getString(columnIndexOfNumber);
                    final String name = cursor.getString(columnIndexOfName);
                    final String surname = cursor.getString(columnIndexOfSurname);
                    final String patronymic = cursor.getString(columnIndexOfPatronymic);
                    final long profileDocumentId = cursor.getLong(columnIndexOfProfileDocumentId);
                    // Only display_name is null-checked. The other columns are read directly.
                    final String displayName = cursor.isNull(columnIndexOfDisplayName) ? null : cursor.getString(columnIndexOfDisplayName);
                    list.add(new InnEntity(id, number, name, surname, patronymic, profileDocumentId, displayName));
                }
            } finally {
                // Runs in finally, so the statement is closed even when reading a row throws.
                cursor.close();
            }
            return list;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception leave a method that declares none. The
     * return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
