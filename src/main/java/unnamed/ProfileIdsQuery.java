/*
 * Function1 with two behaviors chosen by kind. Kind 0 casts the argument to AddressResponse and
 * returns its options. Any other value treats the argument as a database connection, runs SELECT *
 * FROM profile, and returns a list with one ProfileRecord per row, built from the _id column. Cast
 * and query failures are rethrown unchanged through sneakyThrow.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.profile.transport.sts.address.entities.AddressResponse;

public final class ProfileIdsQuery implements Function1 {
  public final int kind;

  public ProfileIdsQuery(int i) {
    this.kind = i;
  }

  @Override
  public final Object invoke(Object p1) {
    try {
      switch (kind) {
        case 0: {
          AddressResponse response = (AddressResponse) p1;
          return response.getOptions();
        }
        default: {
          DbConnection connection = (DbConnection) p1;
          DbStatement statement = connection.prepare("SELECT * FROM profile");
          ArrayList list;
          try {
            int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "_id");
            list = new ArrayList<>();
            while (statement.step()) {
              long id = statement.getLong(idIndex);
              list.add(new ProfileRecord(id));
            }
          } finally {
            // The statement is closed before the list is returned, and also when a row read
            // throws.
            statement.close();
          }
          return list;
        }
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable unchanged without declaring checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
