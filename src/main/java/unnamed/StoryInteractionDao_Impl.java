/*
 * Reads and writes story_interaction rows through Room's DBUtil.performSuspending, which runs each
 * lambda on a database connection and suspends the caller until the work ends. save gives the
 * whole batch to insertAdapter in one call, and getAll maps every row to a StoryInteractionEntity.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Room implementation of the story_interaction DAO. Reads pass (true, false) and writes pass
 * (false, true).
 */
public final class StoryInteractionDao_Impl extends StoryInteractionDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter<Object> insertAdapter;

    public StoryInteractionDao_Impl(RoomDatabase database) {
        this.database = database;
        // Opening an item again replaces its row, so each item keeps its latest opening time.
        this.insertAdapter = new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `story_interaction` (`item_id`,`opening_time`) VALUES (?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object obj) {
                // The bind positions follow the column order of the INSERT: position 1 takes id
                // for item_id, and position 2 takes openingTime for opening_time.
                StoryInteractionEntity interaction = (StoryInteractionEntity) obj;
                statement.bindLong(1, interaction.id);
                statement.bindLong(2, interaction.openingTime);
            }
        };
    }

    @Override
    public final Object save(StoryInteractionEntity[] interactions, Continuation continuation) {
        Function1<SQLiteConnection, Unit> query = connection -> {
            insertAdapter.insert(connection, interactions);
            return Unit.INSTANCE;
        };
        // With inTransaction true, the whole vararg batch is written in one transaction, so either
        // every row is stored or none is.
        Object result = DBUtil.performSuspending(database, false, true, query, continuation);
        // If the work suspended, the COROUTINE_SUSPENDED marker goes back so the caller suspends
        // too. Otherwise the call has finished and Unit is its result.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object getAll(Continuation continuation) {
        Function1<SQLiteConnection, List<StoryInteractionEntity>> query = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM story_interaction");
            try {
                // Columns are found by name, so a missing column throws rather than reading the
                // wrong one.
                int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "item_id");
                int openingTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "opening_time");
                List<StoryInteractionEntity> interactions = new ArrayList<>();
                // An empty table ends the loop at once and gives an empty list.
                while (statement.step()) {
                    interactions.add(new StoryInteractionEntity(statement.getLong(idColumn), statement.getLong(openingTimeColumn)));
                }
                return interactions;
            } finally {
                // The statement is closed even if a step or a read throws.
                statement.close();
            }
        };
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }
}
