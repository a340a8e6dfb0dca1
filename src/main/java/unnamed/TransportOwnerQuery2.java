package unnamed;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Loads every owner row for one transport id.
 */
public final class TransportOwnerQuery2 implements Function1 {
    public final long transportId;

    public TransportOwnerQuery2(long j) {
        this.transportId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = this.transportId;
        SQLiteConnection databaseConnection = (SQLiteConnection) obj;
        SQLiteStatement sqliteStatementPrepare = databaseConnection.prepare("SELECT * FROM transport_owner WHERE transport_id = ?");
        try {
            // The id is bound as a parameter rather than written into the SQL text.
            sqliteStatementPrepare.bindLong(1, j);
            return read(sqliteStatementPrepare);
        } finally {
            // The statement is closed even if reading a row throws.
            sqliteStatementPrepare.close();
        }
    }

    /** Reads the transport_owner rows a statement yields; the DAO's all-rows query shares it. */
    static List read(SQLiteStatement statement) {
        int iLoad$ColumnIndexResolver = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
        int iLoad$ColumnIndexResolver2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transport_id");
        int iLoad$ColumnIndexResolver3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "surname");
        int iLoad$ColumnIndexResolver4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
        int iLoad$ColumnIndexResolver5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "patronymic");
        int iLoad$ColumnIndexResolver6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "address");
        // With no matching rows the result is an empty list, not null.
        ArrayList arrayList = new ArrayList<>();
        while (statement.step()) {
            // The four text columns are read without a null check.
            arrayList.add(new TransportOwnerEntity(statement.getLong(iLoad$ColumnIndexResolver), statement.getLong(iLoad$ColumnIndexResolver2), statement.getText(iLoad$ColumnIndexResolver3), statement.getText(iLoad$ColumnIndexResolver4), statement.getText(iLoad$ColumnIndexResolver5), statement.getText(iLoad$ColumnIndexResolver6)));
        }
        return arrayList;
    }
}
