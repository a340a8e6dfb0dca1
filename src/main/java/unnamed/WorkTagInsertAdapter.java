/*
 * Binds WorkTag rows into an insert that skips conflicting rows, with parameter 1 set to the tag
 * and parameter 2 to the work spec id.
 */
package unnamed;

import java.util.Objects;

public final class WorkTagInsertAdapter extends BaseSession {
    @Override
    public final String getSql() {
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public final void bindArg(SqliteStatement statement, Object value) {
        WorkTag entity = (WorkTag) value;
        Objects.requireNonNull(statement);
        Objects.requireNonNull(entity);
        statement.bindString(1, entity.tag);
        statement.bindString(2, entity.workSpecId);
    }
}
