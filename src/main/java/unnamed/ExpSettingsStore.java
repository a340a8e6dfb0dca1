/*
 * Keeps experiment settings in the "exp_settings" SharedPreferences file. It exposes one of them,
 * the install referrer, as the token. Reads and writes of that value go through a property
 * delegate, keyed by an entry of the properties array.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ExpSettingsStore implements TokenStore, SharedPreferencesProvider {
    /**
     * Holds four property references. Only index 3, installReferrer, is used by this class, so
     * getToken and setToken depend on that position staying where it is.
     */
    public static final ValueReference[] properties = {new PropertyReference(ExpSettingsStore.class, "userRejectedMotivationForEnablePushIds", "getUserRejectedMotivationForEnablePushIds()Ljava/lang/String;", 0), new PropertyReference(ExpSettingsStore.class, "finishedChecklistMotivationForEnablePushIds", "getFinishedChecklistMotivationForEnablePushIds()Ljava/lang/String;", 0), new PropertyReference(ExpSettingsStore.class, "checkListIdForPushWhenUserCreated", "getCheckListIdForPushWhenUserCreated()J", 0), new PropertyReference(ExpSettingsStore.class, "installReferrer", "getInstallReferrer()Ljava/lang/String;", 0)};
    public final SharedPreferences preferences;
    public final ValueDelegate delegate;

    public ExpSettingsStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("exp_settings", 0);
        this.preferences = sharedPreferences;
        this.delegate = EmptyResultFactory.create(2);
    }

    @Override
    public final String getToken() {
        ValueReference valueReference = properties[3];
        return (String) this.delegate.getValue(this, valueReference);
    }

    @Override
    public final void setToken(String str) {
        ValueReference valueReference = properties[3];
        this.delegate.setValue(this, valueReference, str);
    }

    @Override
    public final SharedPreferences getPreferences() {
        return this.preferences;
    }
}
