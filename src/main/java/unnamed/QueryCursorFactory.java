/*
 * A cursor factory for SQLite queries. Before creating each SQLiteCursor, it hands the sink a
 * QueryWrapper around the query, so the sink receives each query before its cursor exists.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

public final class QueryCursorFactory implements QuadFunction {
    public final ValueSink listener;

    public QueryCursorFactory(ValueSink valueSink) {
        this.listener = valueSink;
    }

    @Override // unnamed.QuadFunction
    public final Object apply(Object sQLiteDatabase, Object sQLiteCursorDriver, Object str, Object sQLiteQuery) {
        SQLiteDatabase db = (SQLiteDatabase) sQLiteDatabase;
        SQLiteCursorDriver query = (SQLiteCursorDriver) sQLiteCursorDriver;
        String editTable = (String) str;
        SQLiteQuery query2 = (SQLiteQuery) sQLiteQuery;
        // requireNonNull throws on a null query before either the sink or the cursor receives it.
        this.listener.applyListener(new QueryWrapper((SQLiteQuery) Objects.requireNonNull(query2)));
        return new SQLiteCursor(query, editTable, query2);
    }
}
