/*
 * Resumable continuation for the shouldMigrate call on PrefsMigration.
 */
package unnamed;

@vm2(c = "androidx.datastore.migrations.SharedPreferencesMigration", f = "SharedPreferencesMigration.android.kt", l = {151}, m = "shouldMigrate")
public final class ShouldMigrateContinuation extends ContinuationImpl {
    public PrefsMigration owner;
    public Object result;
    public int state;
    public final PrefsMigration<Object> migration;

    public ShouldMigrateContinuation(PrefsMigration prefsMigration, ContinuationImpl continuation) {
        super(continuation);
        this.migration = prefsMigration;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value and sets the sign bit of state, then calls shouldMigrate again
        // with a null first argument and this object as its continuation.
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.migration.shouldMigrate(null, this);
    }
}
