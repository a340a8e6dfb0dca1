/*
 * Looks up the ids of all work specs that depend on one prerequisite id, running a single
 * parameterized query on the connection it is given and returning them in a list.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class DependencyWorkSpecQuery implements Function1 {

    public final String prerequisiteId;

    public DependencyWorkSpecQuery(String content) {
        this.prerequisiteId = content;
    }

    @Override
    public final Object invoke(Object sharedObj) {
        String id = this.prerequisiteId;

        DatabaseConnection connection = (DatabaseConnection) sharedObj;
        // Fails with NullPointerException before any SQL work if no connection was passed.
        connection.getClass();
        String sql = "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?";
        SqliteStatement statemtnt = connection.compileStatement(sql);

        ArrayList collect;
        try {
            statemtnt.bindString(1, id);
            collect = new ArrayList<>();

            // Each step reads column 0 of one row; with no matching rows the result is an empty
            // list.
            while (statemtnt.step()) {
                collect.add(statemtnt.getString(0));
            }
        } finally {
            // The statement is closed even when binding or stepping throws.
            statemtnt.close();
        }
        return collect;
    }
}
