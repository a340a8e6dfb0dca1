/*
 * Resolves a column name to its index in a SqliteStatement by linear scan, retrying with the name
 * wrapped in backticks; the OrThrow variant reports the available column names when both lookups
 * miss. As a ValueProvider it also serves an int read from NumericFlags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import ru.syredex.android.common.utils.ErrorUtils;

public final class ColumnIndexResolver implements ValueProvider {

	public static final ColumnIndexResolver INSTANCE = new ColumnIndexResolver();

	@Override
	public Object get() {
		List defaults = FlagDefaults.VALUES;
		return (int) NumericFlags.SUPPLIER.get().getValue();
	}

	/**
	 * Example: with columns [`id`, name], looking up id misses the exact match, then finds `id` at
	 * index 0; a name absent in both forms yields -1.
	 */
	public static final int getColumnIndex(final SqliteStatement sqliteStatement, String str) {
		sqliteStatement.getClass();
		int colIndex = findColumnIndex(sqliteStatement, str);
		if (colIndex >= 0) {
			return colIndex;
		}
		// Retry with the name quoted in backticks
		int colIndex2 = findColumnIndex(sqliteStatement, "`" + str + "`");
		if (colIndex2 >= 0) {
			return colIndex2;
		}
		return -1;
	}

	public static final int findColumnIndex(SqliteStatement sqliteStatement, final String str) {
		sqliteStatement.getClass();
		if (sqliteStatement instanceof NoOpCallback) {
			throw null;
		}
		int columnCount = sqliteStatement.getColumnCount();
		int i = 0;
		while (i < columnCount) {
			// The comparison is exact and case-sensitive, and if names repeat the first matching
			// column wins.
			if (!str.equals(sqliteStatement.getColumnName(i))) {
				i++;
			} else {
				return i;
			}
		}
		return -1;
	}

	public static final int columnIndexOf(final SqliteStatement sqliteStatement, final String str) {
		sqliteStatement.getClass();
		return getColumnIndex(sqliteStatement, str);
	}

	public static final int getColumnIndexOrThrow(final SqliteStatement sqliteStatement, final String str) {
		sqliteStatement.getClass();
		int i = getColumnIndex(sqliteStatement, str);
		if (i >= 0) {
			return i;
		}
		// Column names are collected only on the failure path, to build the message passed to
		// ErrorUtils.fail.
		int i2 = sqliteStatement.getColumnCount();
		ArrayList arrayList = new ArrayList(i2);
		for (int i3 = 0; i3 < i2; i3++) {
			arrayList.add(sqliteStatement.getColumnName(i3));
		}
		ErrorUtils.fail("Column '", str, "' does not exist. Available columns: [",
				CollectionsKt.M(arrayList, null, null, null, null, 63), 93);
		return 0;
	}
}
