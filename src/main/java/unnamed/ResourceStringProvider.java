package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Every result passes through getClass(), so a null would throw right here instead of reaching the
 * caller.
 */
public final class ResourceStringProvider implements ResourceProvider {
    public final Context context;

    public ResourceStringProvider(Context context) {
        context.getClass();
        this.context = context;
    }

    @Override
    public final String[] getStringArray(int i) {
        Resources resources = this.context.getResources();
        String[] stringArray = resources.getStringArray(i);
        stringArray.getClass();
        return stringArray;
    }

    @Override
    public final String formatLong(long j, boolean z) {
        // j is kopecks: the tax screens' amounts are the only ones formatted here
        return AppUtils.formatMoney(java.math.BigDecimal.valueOf(j, 2), this, z);
    }

    @Override
    public final String formatInt(int i, Integer num) {
        // The plural resource is fixed. i picks the plural form, and num is the value formatted
        // into it, which may differ from i.
        String quantityString = this.context.getResources().getQuantityString(2131820547, i, num);
        quantityString.getClass();
        return quantityString;
    }

    @Override
    public final String getString(int i) {
        String string = this.context.getString(i);
        string.getClass();
        return string;
    }

    @Override
    public final String formatWithArgs(int i, Object obj, Object obj2) {
        String string = this.context.getString(i, obj, obj2);
        string.getClass();
        return string;
    }

    @Override
    public final String getPlural(int i, int i2) {
        // i2 both picks the plural form and fills the format argument. For 3, the form for 3 is
        // used with 3 inserted.
        String quantityString = this.context.getResources().getQuantityString(i, i2, Integer.valueOf(i2));
        quantityString.getClass();
        return quantityString;
    }

    @Override
    public final String getFormattedArg(int i, Object obj) {
        String string = this.context.getString(i, obj);
        string.getClass();
        return string;
    }

    @Override
    public final String formatPair(Object obj, Object obj2, String str) {
        // The format resource is fixed and always receives three arguments in this order.
        String string = this.context.getString(2131953151, obj, obj2, str);
        string.getClass();
        return string;
    }
}
