/*
 * One adapter holding a single untyped target and serving four unrelated callback roles: saving a
 * string with a bundle, creating a profile fragment, handling an activity result and handling a
 * toolbar menu click. Each role's method casts target to the type that role needs. An instance
 * therefore works only through the role that matches the object it was built with; calling another
 * role's method throws ClassCastException at the cast.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.functions.Function2;

import ru.syredex.android.profile.top.ProfileSection;

public final class ActivityResultHandler implements BundleStringSaver, Cancelable, Toolbar.OnMenuItemClickListener, ValueConsumer {
    /**
     * Never reassigned; its runtime type decides which of the four methods can be called.
     */
    public final Object target;

    public ActivityResultHandler(Object obj) {
        this.target = obj;
    }

    /**
     * Forwards to a two-argument function with the order swapped: the string goes first and the
     * bundle second.
     */
    @Override
    public final void saveString(Bundle bundle, String value) {
        ((Function2) this.target).invoke(value, bundle);
    }

    @Override
    public final Object createFragment(Object factory) {
        // Target must be an AddProfileArgs here; its section chooses which add screen is built.
        AddProfileArgs addProfileArgs = (AddProfileArgs) this.target;

        ProfileSection profileSection = addProfileArgs.section;
        // A null section throws NullPointerException at the switch, before any branch runs.
        switch (profileSection) {
            case ORGANIZATION:
                AddOrganizationFragment addOrganizationFragment = new AddOrganizationFragment();
                addOrganizationFragment.setScreenArgs(new ScreenArgs(addProfileArgs.organizationId));
                return addOrganizationFragment;
            case DL:
                return AddDlFragment.factory.newInstanceDefault(AddDlFragment.Companion, OperationType.ADD, addProfileArgs.dlNumber);
            case TRANSPORT:
                // The transport screen takes none of the values from addProfileArgs, unlike the
                // organization and DL branches.
                return AddGrzFragment.factory.newInstance$default(AddGrzFragment.Companion, OperationType.ADD, null, null, null, 14);
            case TRANSPORT_POLICY:
                return new PolicyCarFormFragment();
            default:
                // Any section without a case is routed to TextBuilders.unreachable; null is
                // returned only if that call returns.
                TextBuilders.unreachable();
                return null;
        }
    }

    @Override
    public final void onResult(Object obj) {
        FileChooserLauncher fileChooserLauncher = (FileChooserLauncher) this.target;
        ActivityResultValue result = (ActivityResultValue) obj;
        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored.
        if (result.resultCode == -1) {
            Intent intent = result.intent;
            // The intent and its data URI may each be null; either one being absent means no file
            // was picked, and nothing happens.
            Uri data = intent != null ? intent.getData() : null;
            if (data != null) {
                // The host is fetched from the provider at result time, not when the launcher was
                // made.
                FileActionHost fileActionHost = fileChooserLauncher.hostProvider.invoke();
                fileActionHost.onFileSelected(data);
            }
        }
    }

    /**
     * Menu clicks go to the fragment's own options handling, so toolbar items and options-menu
     * items share one code path.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ToolbarFragment fragment = (ToolbarFragment) this.target;
        return fragment.onOptionsItemSelected(item);
    }
}
