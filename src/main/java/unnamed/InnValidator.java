/*
 * Checks a formatted identifier and reports each failure to an event tracker together with the
 * field's label. validate returns null for a valid value, or one of three integer codes for an
 * empty, short or failing value. After removing dashes and whitespace, it compares a weighted
 * checksum of the first nine digits against the next two.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class InnValidator {

    public final Context context;
    public final EventTracker tracker;

    public InnValidator(Context context, EventTracker tracker) {
        this.context = context;
        this.tracker = tracker;
    }

    /**
     * i is passed to getString as the reported field name. The entries of map are added after the
     * built-in entries and replace them on equal keys.
     */
    public final Integer validate(int i, String value, Map map) {
        Integer valueOf;
        String digits = value.replace("-", "").replaceAll("\\s", "");
        // Length is measured on the raw value, separators included. Empty input gets one code, and
        // any other input under 14 characters gets another.
        if (value.length() < 14) {
            valueOf = value.length() == 0 ? 2131951691 : 2131951692;
        } else if (digits.length() < 11 || !TextUtils.isDigitsOnly(digits.substring(0, 11))) {
            // Without eleven leading digits there is no check number to compare.
            valueOf = 2131951690;
        } else {
            String body = digits.substring(0, 9);
            // Weighted checksum of the first nine digits (weights 9..1), modulo 101; 100 counts as 0
            int sum = 0;
            for (int index = 0; index < body.length(); index++) {
                char charAt = body.charAt(index);
                int weight = 9 - index;
                int digit = Character.digit((int) charAt, 10);
                // The first eleven characters were checked above, so neither this nor parseInt
                // throws.
                if (digit < 0) {
                    throw new IllegalArgumentException("Char " + charAt + " is not a decimal digit");
                }
                sum += weight * digit;
            }
            int checksum = Math.floorMod(sum, 101);
            // Example: "112-233-445 95" strips to 11223344595. The weighted digits of 112233445
            // sum to 95, and 95 mod 101 is 95, matching the trailing 95, so the value passes.
            // Digits after the eleventh are never examined.
            if ((checksum != 100 ? checksum : 0) == Integer.parseInt(digits.substring(9, 11))) {
                valueOf = null;
            } else {
                valueOf = 2131951690;
            }
        }

        // Only failures are tracked; a valid value returns null below without sending any event.
        if (valueOf != null) {

            Context context = this.context;

            Pair[] pairArr2 = new Pair[2];

            pairArr2[0] = new Pair<>(context.getString(R.string.ecom_param_field), value);
            pairArr2[1] = new Pair<>(context.getString(R.string.parser_field_name), context.getString(i));

            // The LinkedHashMap keeps the value and field-name entries first in insertion order
            // before the caller's entries are merged in.
            LinkedHashMap map1 = new LinkedHashMap(kotlin.collections.MapsKt.mapOf(pairArr2));
            map1.putAll(map);
            this.tracker.trackTaxesEvent(R.string.ecom_field_validation_failed, null, map1);
            return valueOf;
        }

        return null;
    }
}
