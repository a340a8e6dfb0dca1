/*
 * Lazy initializer whose result depends on kind. Kind 0 looks up SQLiteDatabase's declared
 * getThreadSession method by reflection and makes it accessible. Any other kind builds a
 * PartialTaxPayInfoPresenter from the app component's dispatcher provider.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.taxes.details.partialtaxpayinfo.PartialTaxPayInfoPresenter;

public final class LazyPresenterFactory implements Function0 {
    public final int kind;

    public LazyPresenterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Method method = null;
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable e) {
                    // not available on this platform version
                }
                return method;
            }
            default: {
                DelegatedProperty<Object>[] properties = PartialTaxPayInfoFragment.PROPERTIES;
                AppComponent component = App.component;
                AppComponent appComponent = (AppComponent) App.componentHolder.getComponent();
                // requireNonNull makes a missing dispatcher fail here with NullPointerException
                // instead of inside the presenter.
                return new PartialTaxPayInfoPresenter(Objects.requireNonNull((AppDispatchers) appComponent.dispatcherProvider.get()));
            }
        }
    }
}
