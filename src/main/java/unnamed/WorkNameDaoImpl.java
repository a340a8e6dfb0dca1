/*
 * Reads work names through Room, using the database it is given.
 */
package unnamed;

import java.util.List;

public final class WorkNameDaoImpl implements Tokenizer {

	public final hu9 database;

	public WorkNameDaoImpl(hu9 paramDatabase) {
		this.database = paramDatabase;
		new WorkNameInsertAdapter();
	}

	@Override
	public final List<String> tokenize(String paramString) {
		WorkNamesQuery query = new WorkNamesQuery(paramString);
		// The query with the given argument runs through runInDatabase with flags true and false,
		// and the result is cast to List.
		return (List)RoomCoroutineHelper.runInDatabase(this.database, true, false, query);
	}
}
