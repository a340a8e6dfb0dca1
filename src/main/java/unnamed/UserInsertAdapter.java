package unnamed;

public final class UserInsertAdapter extends TrustManagerBase {
    @Override
    public final void bind(Cursor2 statement, Object obj) {
        UserRecord user = (UserRecord) obj;
        statement.getClass();
        user.getClass();
        statement.bindLong(1, user.userId);
        String salt = user.salt;
        if (salt == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, salt);
        }
        String msisdn = user.msisdn;
        if (msisdn == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, msisdn);
        }
        String email = user.email;
        if (email == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, email);
        }
        statement.bindLong(5, user.id);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE overwrites a conflicting row instead of failing the insert.
        return "INSERT OR REPLACE INTO `user` (`user_id`,`salt`,`msisdn`,`email`,`_id`) VALUES (?,?,?,?,?)";
    }
}
