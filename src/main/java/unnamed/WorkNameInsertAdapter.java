/*
 * Room insert adapter for WorkName rows, with positional parameters name and then work_spec_id.
 */
package unnamed;

public final class WorkNameInsertAdapter extends BaseSession {

	@Override
	public final void bindArg(SqliteStatement statement, Object entity) {
		WorkNameEntity workName = (WorkNameEntity) entity;
		statement.bindText(1, null);
		throw null;
	}

	@Override
	public final String createQuery() {
		// With INSERT OR IGNORE, SQLite silently skips a row that would break a uniqueness
		// constraint.
		return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
	}
}
