/*
 * Binds the five columns of a UserEntity to an INSERT OR REPLACE statement on the user table.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
public final class UserInsertAdapter extends EntityInsertAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement statement, Object obj) {
        UserEntity user = (UserEntity) obj;
        statement.getClass();
        user.getClass();
        // Parameter indexes 1 to 5 follow the column order in createQuery. salt, msisdn and email
        // may be null and are then bound as SQL NULL.
        statement.bindLong(1, user.getUserId());
        String salt = user.getSalt();
        if (salt == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, salt);
        }
        String msisdn = user.getMsisdn();
        if (msisdn == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, msisdn);
        }
        String email = user.getEmail();
        if (email == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, email);
        }
        statement.bindLong(5, user.getId());
    }

    @Override
    protected String createQuery() {
        // OR REPLACE means a row whose key already exists is replaced instead of failing.
        return "INSERT OR REPLACE INTO `user` (`user_id`,`salt`,`msisdn`,`email`,`_id`) VALUES (?,?,?,?,?)";
    }
}
