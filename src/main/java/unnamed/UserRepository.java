/*
 * Reads and writes the single user row, the one with _id 1, in a Room database through suspending
 * calls and a Flow. Reads go through selectUser. loadConfigs reads on a read-only connection
 * without a transaction, while writes run in a writable transaction via DBUtil.performSuspending.
 * Each write method passes COROUTINE_SUSPENDED through so the caller suspends, and otherwise
 * returns Unit.
 */
package unnamed;

import androidx.room.util.DBUtil;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import androidx.room.coroutines.FlowUtil;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class UserRepository implements SettingsDataSource {
    public final RoomDatabase database;
    public final UserInsertAdapter insertAdapter;

    public UserRepository(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new UserInsertAdapter();
    }

    /**
     * Emits the user row again whenever a write invalidates the user table.
     */
    @Override
    public final Flow<UserEntity> observeSettings() {
        // Observes the user table, mapping its row with read.
        return FlowUtil.createFlow(this.database, false, new String[]{"user"}, UserRepository::selectUser);
    }

    @Override
    public final Object fetchCachedSettings(String email, Continuation continuation) {
        // Runs EmailUpdater(email) as a write inside a transaction. Whatever it returns is
        // replaced by Unit unless the call suspended.
        Object result = DBUtil.performSuspending(this.database, false, true, new EmailUpdater(email), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object fetchSettings(String msisdn, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, connection -> {
            // Only row 1 is updated. If that row does not exist, nothing changes and no error is
            // raised.
            SQLiteStatement statement = connection.prepare("UPDATE user SET msisdn = ? WHERE _id = 1");
            try {
                statement.bindText(1, msisdn);
                statement.step();
            } finally {
                // The statement is closed even when binding or stepping throws.
                statement.close();
            }
            return Unit.INSTANCE;
        }, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object loadConfigs(Continuation continuation) {
        // Runs read-only and outside a transaction, returning the UserEntity or null straight from
        // selectUser.
        return DBUtil.performSuspending(this.database, true, false, (Function1<SQLiteConnection, UserEntity>) UserRepository::selectUser, continuation);
    }

    @Override
    public final Object updateSettings(UserEntity user, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, (Function1<SQLiteConnection, Unit>) connection -> {
            // Uses insert-or-replace, so an entity whose key already exists overwrites the stored
            // row.
            insertAdapter.insert(connection, user);
            return Unit.INSTANCE;
        }, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /** Reads the user row (_id 1), or null while none is stored. */
    static UserEntity selectUser(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT * FROM user WHERE _id = 1");
        try {
            // Column indexes are resolved before stepping, so a missing column throws even when no
            // row exists.
            int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_id");
            int saltIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "salt");
            int msisdnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "msisdn");
            int emailIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "email");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
            // No matching row yields null.
            if (!statement.step()) {
                return null;
            }
            return new UserEntity(statement.getLong(userIdIndex), statement.isNull(saltIndex) ? null : statement.getText(saltIndex), statement.isNull(msisdnIndex) ? null : statement.getText(msisdnIndex), statement.isNull(emailIndex) ? null : statement.getText(emailIndex), statement.getLong(idIndex));
        } finally {
            statement.close();
        }
    }
}
