package unnamed;

import java.util.ArrayList;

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
        String str = "_id";
        long j = this.transportId;
        DatabaseConnection databaseConnection = (DatabaseConnection) obj;
        SqliteStatement sqliteStatementPrepare = databaseConnection.prepare("SELECT * FROM transport_owner WHERE transport_id = ?");
        try {
            // The id is bound as a parameter rather than written into the SQL text.
            sqliteStatementPrepare.bindLong(1, j);
            int iLoad$ColumnIndexResolver = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, str);
            int iLoad$ColumnIndexResolver2 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "transport_id");
            int iLoad$ColumnIndexResolver3 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "surname");
            int iLoad$ColumnIndexResolver4 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "name");
            int iLoad$ColumnIndexResolver5 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "patronymic");
            int iLoad$ColumnIndexResolver6 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "address");
            // With no matching rows the result is an empty list, not null.
            ArrayList arrayList = new ArrayList<>();
            while (sqliteStatementPrepare.step()) {
                // The four text columns are read without a null check.
                arrayList.add(new TransportOwnerEntity(sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver), sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver2), sqliteStatementPrepare.getText(iLoad$ColumnIndexResolver3), sqliteStatementPrepare.getText(iLoad$ColumnIndexResolver4), sqliteStatementPrepare.getText(iLoad$ColumnIndexResolver5), sqliteStatementPrepare.getText(iLoad$ColumnIndexResolver6)));
            }
            return arrayList;
        } finally {
            // The statement is closed even if reading a row throws.
            sqliteStatementPrepare.close();
        }
    }
}
