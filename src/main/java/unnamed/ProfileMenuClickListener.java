/*
 * One object that serves three roles, chosen by the type of its owner: toolbar menu clicks for a
 * ProfileMenuFragment, Sts creation through an StsFactory, and curve evaluation through
 * CurveParams. Each method casts owner to its own type, so an instance only works through the
 * method that matches the owner it was built with.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import ru.syredex.android.common.entities.Sts;
import ru.syredex.android.profile.top.ProfileMenuPresenter;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KProperty;

public final class ProfileMenuClickListener implements Toolbar.OnMenuItemClickListener, CurveFunction, Function4 {

    public final Object owner;

    public ProfileMenuClickListener(Object component) {
        this.owner = component;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ProfileMenuFragment fragment = (ProfileMenuFragment) this.owner;
        KProperty[] properties = ProfileMenuFragment.properties;
        ProfileMenuPresenter presenter = fragment.getPresenter20();
        // Only the settings item navigates. Every other item does nothing, but is still reported
        // as handled by the true return value.
        if (item.getItemId() == R.id.settings) {
            Router2 settingsRouter = presenter.navigator.getRouter();
            SettingsArgs args = new SettingsArgs(0);
            settingsRouter.navigate(args);
        } else {
            presenter.getClass();
        }
        return true;
    }

    @Override
    public Object apply(Object p1) {
        StsFactory function = (StsFactory) this.owner;
        p1.getClass();
        return (Sts) function.invoke(p1);
    }

    @Override
    public double convert(double d) {
        CurveParams params = (CurveParams) this.owner;
        float[] coefficients = TransferCurves.coefficients;
        return TransferCurves.evaluate(params, d);
    }
}
