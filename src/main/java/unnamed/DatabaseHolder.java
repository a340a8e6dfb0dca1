/*
 * Holds a Database that must not be null and defines Params, a value type around a set of road ids
 * whose equals, hashCode and toString all come from that set.
 */
package unnamed;

import java.util.HashSet;

import ru.syredex.android.common.database.Database;

public final class DatabaseHolder {
    public final Database database;

    public DatabaseHolder(Database database) {
        super();
        // Failing here means the database field is never null once construction completes.
        database.getClass(); // throw NPE if database is null
        this.database = database;
    }

    public static final class Params {
        public final HashSet roadIds;

        public Params(HashSet roadIds) {
            super();
            this.roadIds = roadIds;
        }

        @Override
        public final boolean equals(Object object) {
            if (this != object) {
                // Params are equal only to themselves or to another Params with an equal roadIds
                // set; a null roadIds makes equals and hashCode throw NullPointerException.
                if (object instanceof Params && this.roadIds.equals(((Params)object).roadIds)) {
                    return true;
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            return this.roadIds.hashCode();
        }

        @Override
        public final String toString() {
            return "Params(roadIds=" + this.roadIds + ')';
        }

    }
}
