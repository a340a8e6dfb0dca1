/*
 * Loads the transport_owner rows for one transport id. invoke prepares the filtered statement,
 * binds the id to its placeholder and hands the statement to read, which maps each row to a
 * TransportOwnerEntity. invoke closes the statement even when reading fails.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TransportOwnerQuery2 implements Function1 {
    public final long transportId;

    public TransportOwnerQuery2(long transportId) {
        this.transportId = transportId;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare("SELECT * FROM transport_owner WHERE transport_id = ?");
        try {
            // SQLite parameter indexes start at 1, so index 1 binds the only placeholder.
            statement.bindLong(1, this.transportId);
            return read(statement);
        } finally {
            statement.close();
        }
    }

    /** Reads the transport_owner rows a statement yields; the DAO's all-rows query shares it. */
    static List read(SQLiteStatement statement) {
        // getColumnIndexOrThrow fails before any row is read if a column is missing. read leaves
        // closing the statement to its caller.
        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
        int transportIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transport_id");
        int surnameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "surname");
        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
        int patronymicIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "patronymic");
        int addressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "address");
        ArrayList owners = new ArrayList<>();
        while (statement.step()) {
            owners.add(new TransportOwnerEntity(statement.getLong(idIndex), statement.getLong(transportIdIndex), statement.getText(surnameIndex), statement.getText(nameIndex), statement.getText(patronymicIndex), statement.getText(addressIndex)));
        }
        // When no owner matches, the result is an empty list.
        return owners;
    }
}
