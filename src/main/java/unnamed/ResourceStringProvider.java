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
    public final String[] getStringArray(int resId) {
        Resources resources = this.context.getResources();
        String[] stringArray = resources.getStringArray(resId);
        stringArray.getClass();
        return stringArray;
    }

    @Override
    public final String formatLong(long number, boolean withSpaces) {
        // number is kopecks: the tax screens' amounts are the only ones formatted here
        return AppUtils.formatMoney(java.math.BigDecimal.valueOf(number, 2), this, withSpaces);
    }

    @Override
    public final String formatInt(int quantity, Integer number) {
        // The plural resource is fixed. quantity picks the plural form, and number is the value
        // formatted into it, which may differ from quantity.
        String quantityString = this.context.getResources().getQuantityString(2131820547, quantity, number);
        quantityString.getClass();
        return quantityString;
    }

    @Override
    public final String getString(int resId) {
        String string = this.context.getString(resId);
        string.getClass();
        return string;
    }

    @Override
    public final String formatWithArgs(int resId, Object arg1, Object arg2) {
        String string = this.context.getString(resId, arg1, arg2);
        string.getClass();
        return string;
    }

    @Override
    public final String getPlural(int resId, int quantity) {
        // quantity both picks the plural form and fills the format argument. For 3, the form for 3 is
        // used with 3 inserted.
        String quantityString = this.context.getResources().getQuantityString(resId, quantity, Integer.valueOf(quantity));
        quantityString.getClass();
        return quantityString;
    }

    @Override
    public final String getFormattedArg(int resId, Object value) {
        String string = this.context.getString(resId, value);
        string.getClass();
        return string;
    }

    @Override
    public final String formatPair(Object first, Object second, String separator) {
        // The format resource is fixed and always receives three arguments in this order.
        String string = this.context.getString(2131953151, first, second, separator);
        string.getClass();
        return string;
    }
}
