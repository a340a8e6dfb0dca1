/*
 * Function that takes a DatabaseConnection and inserts the captured PassportEntity array through
 * the DAO's insert adapter, returning whatever that insert returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BatchInvoker implements Function1 {
    public final PassportDao this$0;
    public final PassportEntity[] $entities;

    public BatchInvoker(PassportDao passportDao, PassportEntity[] passportEntityArr) {
        this.this$0 = passportDao;
        this.$entities = passportEntityArr;
    }

    @Override
    public final Object invoke(Object obj) {
        DatabaseConnection db = (DatabaseConnection) obj;
        // getClass makes a null connection throw before the insert starts.
        db.getClass();
        return this.this$0.__insertAdapterOfPassportEntity.insert(db, this.$entities);
    }
}
