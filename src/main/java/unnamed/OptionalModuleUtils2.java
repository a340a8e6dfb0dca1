/*
 * Helpers that wrap a string in a one-element FeatureIdSet and turn such a set back into a String
 * array. The class also logs feature-availability errors and supplies modules.
 */
package unnamed;

import android.util.Log;

import java.util.Collection;
import java.util.List;

public final class OptionalModuleUtils2 implements ValueProvider, ErrorCallback2 {
    public static final OptionalModuleUtils2 INSTANCE = new OptionalModuleUtils2();

    public static final FeatureIdSet toModuleId(String str) {
        FeatureIdSet moduleIds = new FeatureIdSet(ValueUtils.singletonSet(str));
        return moduleIds;
    }

    public static final String[] toStringArray(AutofillHints autofillHints) {
        // The argument must be a FeatureIdSet or the cast throws.
        String[] strArr = (String[]) ((Collection) ((FeatureIdSet) autofillHints).ids).toArray(new String[0]);
        return strArr;
    }

    @Override
    public void onError(Exception e) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e);
    }

    @Override
    public Object getModules() {
        List flags = ModuleFlags.ALL;
        // Returns whatever the supplier held in SingletonProvider4 yields.
        return ((FlagValueSupplier) SingletonProvider4.INSTANCE.holder.value).get();
    }
}
