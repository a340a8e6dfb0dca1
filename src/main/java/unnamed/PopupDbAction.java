/*
 * Runs one of two single-argument actions chosen by type. Type 0 uses the connection passed in to
 * delete every popups_doc row for the screen held in target. Any other type hands a
 * PolicyStatusItem to the target fragment's presenter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.policy.status.entity.PolicyStatusItem;

public final class PopupDbAction implements Function1 {
    public final int type;
    public final Object target;

    public PopupDbAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            switch (type) {
                case 0:
                    String screen = (String) target;
                    DatabaseConnection db = (DatabaseConnection) p1;
                    // getClass throws NullPointerException on a null argument, so it acts as a
                    // null check.
                    db.getClass();
                    SqliteStatement statement = db.compileStatement("DELETE FROM popups_doc WHERE screen = ?");
                    try {
                        statement.bindString(1, screen);
                        statement.step();
                    } finally {
                        // Closed in finally, so the statement is released even when bind or step
                        // throws.
                        statement.close();
                    }
                    return Unit.INSTANCE;
                default:
                    ProfileTransportFragment fragment = (ProfileTransportFragment) target;
                    PolicyStatusItem it = (PolicyStatusItem) p1;
                    it.getClass();
                    fragment.getPresenter().showPolicyStatus(it);
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // Any Throwable, checked ones included, propagates unchanged and unwrapped.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
