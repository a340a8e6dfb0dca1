/*
 * Checks whether a work spec has no unfinished prerequisites. It counts the dependency rows for
 * the given id whose prerequisite workspec has a state other than 2, and returns true only when
 * that count is zero.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DependencyCheckQuery implements Function1<Object, Object> {
    public final String workSpecId;

    public DependencyCheckQuery(String workSpecId) {
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            String workSpecId = this.workSpecId;
            SqlConnection connection = (SqlConnection) p0;
            SqlStatement statement = connection.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
            boolean result;
            try {
                statement.bindText(1, workSpecId);
                // COUNT(*)=0 yields 1 or 0, and false is returned if step gives no row. For
                // example, one prerequisite in state 0 gives a count of 1 and the expression 0, so
                // the result is false.
                result = statement.step() && (int) statement.getLong(0) != 0;
            } finally {
                statement.close();
            }
            return result;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
