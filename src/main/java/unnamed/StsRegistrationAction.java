/*
 * A Function1 with two jobs, picked by kind, which each constructor fixes. Kind 1 runs the SQL
 * text against a DatabaseConnection with the payload ids bound in order. Kind 0 takes a Long
 * timestamp for an AddStsPresenter: it reports events, records the timestamp and the text in the
 * registration cache, and navigates onward.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.registration.inner.car.sts.AddStsPresenter;
import ru.syredex.android.registration.inner.car.sts.AddStsView;
import ru.syredex.android.profile.top.ProfileSection;

public final class StsRegistrationAction implements Function1 {

    public final int kind;
    /**
     * Holds the SQL to run for kind 1, or the vehicle value stored in the cache for kind 0.
     */
    public final String text;
    /**
     * Holds a List of numeric ids for kind 1, or the AddStsPresenter for kind 0.
     */
    public final Object payload;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                try {
                    DatabaseConnection db = (DatabaseConnection) obj;
                    List ids = (List) this.payload;
                    String sql = this.text;
                    SqliteStatement bundle = db.compileStatement(sql);
                    try {
                        // Placeholders are numbered from 1, so ids [7, 9] bind 7 to the first
                        // placeholder and 9 to the second; the SQL needs one placeholder per id.
                        int i = 1;
                        for (Object id : ids) {
                            int i2 = i + 1;
                            bundle.bindLong(i, ((Number) id).longValue());
                            i = i2;
                        }
                        // A single step runs the statement once with every id bound.
                        bundle.step();
                    } finally {
                        bundle.close();
                    }
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            // Every kind other than 1 lands here, with obj cast to Long.
            default:
                Long timestamp = (Long) obj;
                AddStsPresenter addStsPresenter = (AddStsPresenter) this.payload;
                addStsPresenter.messages.sendEvent(addStsPresenter.messageParams, 2131952394);
                ((AddStsView) addStsPresenter.getViewState()).showContent();
                RegistrationCache registrationCache = addStsPresenter.getRegistrationCache();
                String vehicle = this.text;
                // The cache is filled before any of the navigation below.
                registrationCache.timestamp = timestamp;
                registrationCache.pendingVehicle = vehicle;
                boolean z = addStsPresenter.getState().forOrganization;
                ResourceProvider resourceProvider = addStsPresenter.clock;
                Navigator navigator = addStsPresenter.navigator;
                addStsPresenter.messages.sendEvent(MapUtilsKt.plus(MapCapacity.mapOf(new Pair(addStsPresenter.app.getString(2131952383), Boolean.FALSE)), addStsPresenter.messageParams), 2131952382);
                addStsPresenter.enableSubmission();
                // A passed check opens the registration operation with the timestamp. Otherwise,
                // organizations get a reset stack and the profile screen, and everyone else goes
                // through navigateNext.
                if (addStsPresenter.checkPassed) {
                    navigator.router().openOperation(OperationType.REGISTRATION, resourceProvider.getString(2131951884), z, true, timestamp);
                    return Unit.INSTANCE;
                }
                if (z) {
                    navigator.reset();
                    Navigator.Companion.clear(navigator.getScreens());
                    navigator.router().openProfile(new AddProfileArgs(ProfileSection.ORGANIZATION, null, null, resourceProvider.getString(2131951884), null, addStsPresenter.getState().owner, 22));
                } else {
                    addStsPresenter.navigateNext();
                }
                return Unit.INSTANCE;
        }
    }

    public StsRegistrationAction(String str, List list) {
        this.kind = 1;
        this.payload = list;
        this.text = str;
    }

    public StsRegistrationAction(AddStsPresenter addStsPresenter, String str) {
        this.kind = 0;
        this.payload = addStsPresenter;
        this.text = str;
    }

    // Rethrows checked exceptions from the statement without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
