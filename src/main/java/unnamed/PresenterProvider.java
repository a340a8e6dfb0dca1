/*
 * Builds a calendar presenter from the app component when variant is 0 and throws for any other
 * variant.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.calendar.screen.calendar.CalendarPresenter;
import ru.syredex.android.common.app.App;

public final class PresenterProvider implements Function0<CalendarPresenter> {
    public final int variant;

    public PresenterProvider(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CalendarPresenter invoke() {
        switch (this.variant) {
            case 0: {
                AppComponent2 appComponent = App.Companion.getAppComponent();
                // requireNonNull throws NullPointerException if the component yields no dispatcher
                // provider.
                return new CalendarPresenter((DispatcherProvider) Objects.requireNonNull(appComponent.dispatchersProvider.get()));
            }
            default:
                // Any variant other than 0 ends here, so no presenter is made.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
        }
    }
}
