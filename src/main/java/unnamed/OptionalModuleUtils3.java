package unnamed;

import android.util.Log;

import java.util.List;

/**
 * The module install helper's pieces (moved out of OptionalModuleUtils, which renders the modules
 * into a layout). provide reads the modules value; a failed install request is only logged.
 */
public final class OptionalModuleUtils3 {
    public static final OptionalModuleUtils3 INSTANCE = new OptionalModuleUtils3();

    public final Object provide() {
        List list = ProviderDefaults.list;
        return LazyHolder.lazy.get().getModules();
    }

    public final void onFailure(Exception exception) {
        // A failed install request is only logged; nothing is rethrown or retried.
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exception);
    }
}
