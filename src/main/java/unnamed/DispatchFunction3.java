/*
 * Packs three unrelated callbacks behind one Function1, picking the one to run by caseIndex and
 * casting payload and the argument to whatever that case needs. Case 0 starts a coroutine in the
 * presenter's scope for a text change. Case 1 looks up one passport row by number on a database
 * connection. Every other index builds a tracking Single for a driver licence. Any exception,
 * checked or not, leaves invoke unwrapped through rethrow.
 */
package unnamed;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Dl;
import ru.syredex.android.prepay.revolution.fullname.FullNameForPaymentPresenter;
import io.reactivex.SingleSource;
import ru.syredex.android.prepay.revolution.fullname.FullNameForPaymentPresenter$InputTextChangedAction;

public final class DispatchFunction3 implements Function1 {
    /**
     * Selects the branch: 0 and 1 have their own cases, and every other value falls to the default
     * branch.
     */
    public final int caseIndex;
    /**
     * Its type depends on caseIndex: a FullNameForPaymentPresenter, the passport number string, or
     * a Tracker; a mismatch throws ClassCastException inside invoke.
     */
    public final Object payload;

    public DispatchFunction3(int caseIndex, Object payload) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            // Stays null unless the query returns a row, so case 1 yields null for a number with
            // no matching passport.
            PassportEntity passportEntity = null;
            Object payload = this.payload;
            switch (this.caseIndex) {
                case 0:
                    FullNameForPaymentPresenter presenter = (FullNameForPaymentPresenter) payload;
                    String it = (String) arg;
                    NumberFormat numberFormat = AppUtils.numberFormat;
                    CoroutineBuilders.launch(PresenterScope.of(presenter), null, null, new FullNameForPaymentPresenter$InputTextChangedAction(presenter, it, null), 3);
                    return Unit.INSTANCE;
                case 1:
                    String str = (String) payload;
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    String sql = "SELECT * FROM passport WHERE number = ?";
                    SqliteStatement statement = connection.compileStatement(sql);
                    try {
                        // Binds the number to the query's only placeholder; statement indexes
                        // start at 1.
                        statement.bindString(1, str);
                        int columnIndex = ColumnIndexResolver.requireColumnIndex(statement, "_id");
                        int columnIndex2 = ColumnIndexResolver.requireColumnIndex(statement, "profile_document_id");
                        int columnIndex3 = ColumnIndexResolver.requireColumnIndex(statement, "surname");
                        int columnIndex4 = ColumnIndexResolver.requireColumnIndex(statement, "name");
                        int columnIndex5 = ColumnIndexResolver.requireColumnIndex(statement, "patronymic");
                        int columnIndex6 = ColumnIndexResolver.requireColumnIndex(statement, "birthday");
                        int columnIndex7 = ColumnIndexResolver.requireColumnIndex(statement, "number");
                        int columnIndex8 = ColumnIndexResolver.requireColumnIndex(statement, "display_name");
                        // Only the first row is read, even if several passports share the number.
                        if (statement.step()) {
                            // display_name is the only column checked for NULL before reading; the
                            // other columns are read directly.
                            passportEntity = new PassportEntity(statement.getLong(columnIndex), statement.getLong(columnIndex2), statement.getString(columnIndex3), statement.getString(columnIndex4), statement.getString(columnIndex5), statement.getLong(columnIndex6), statement.getString(columnIndex7), statement.isNull(columnIndex8) ? null : statement.getString(columnIndex8));
                        }
                        return passportEntity;
                    } finally {
                        // Closes the statement on every path, including when a column lookup or a
                        // read throws.
                        statement.close();
                    }
                default:
                    Tracker tracker = (Tracker) payload;
                    Dl driverLicense = (Dl) arg;
                    TrackDriverLicenseBlock coroutine = new TrackDriverLicenseBlock(tracker, driverLicense, null);
                    CoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
                    CoroutineSingle single = RxSingleBuilder.rxSingle(coroutineContext, coroutine);
                    // Pairs a Single that just emits the licence id with the Single that runs
                    // TrackDriverLicenseBlock, and hands both to SubscribeOnObservable2.
                    ConstantSingle defer = SingleSource.just(driverLicense.getId());
                    return new SubscribeOnObservable2(defer, single);
            }
        } catch (Throwable thrown) {
            // Passes the original throwable up unwrapped; the throw keyword only satisfies the
            // compiler, since rethrow never returns normally.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
