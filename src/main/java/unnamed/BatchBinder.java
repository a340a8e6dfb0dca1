/*
 * A one-argument database callback that takes the DatabaseConnection and returns Unit, with its
 * behaviour picked by the type code. Type 0 inserts a list of rows through a repository's
 * insertion adapter. Any other type compiles the target as SQL, binds the list as numeric
 * parameters and runs the statement once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BatchBinder implements Function1 {

    /**
     * Selects the branch in invoke: 0 means target is a FeatureConfigRepository and values is an
     * ArrayList, and anything else means target is an SQL string and values holds Numbers.
     */
    public final int type;

    public final Object target;

    public final List values;


    public BatchBinder(Object obj, List arrayList, int i) {
        this.type = i;
        this.target = obj;
        this.values = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        List list = this.values;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                FeatureConfigRepository repository = (FeatureConfigRepository) obj2;
                ArrayList arrayList = (ArrayList) list;
                DatabaseConnection connection = (DatabaseConnection) obj;
                // getClass acts as a null check, so a null connection throws NullPointerException
                // before any insert.
                connection.getClass();
                repository.insertionAdapter.insertAll(connection, arrayList);
                return Unit.INSTANCE;
            default:
                DatabaseConnection databaseConnection = (DatabaseConnection) obj;
                databaseConnection.getClass();
                SqliteStatement compileStatement = databaseConnection.compileStatement((String) obj2);
                try {
                    Iterator it = list.iterator();
                    // SQLite parameter indexes start at 1, so a list [5, 7] binds 5 to ?1 and 7 to
                    // ?2; an empty list binds nothing and runs the statement as written.
                    int i2 = 1;
                    while (it.hasNext()) {
                        compileStatement.bindLong(i2, ((Number) it.next()).longValue());
                        i2++;
                    }
                    compileStatement.step();
                    return Unit.INSTANCE;
                } finally {
                    compileStatement.close();
                }
        }
    }
}
