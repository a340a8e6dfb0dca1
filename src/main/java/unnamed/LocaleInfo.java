/*
 * On initialization, captures the current UTC offset in minutes and a lowercase language-country
 * tag for the default locale. Both getters call checkInitialized before returning their value.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class LocaleInfo extends DeferredInitTask {
    public String localeTag;
    public long offsetMinutes;

    @Override
    public final boolean performInit() {
        Calendar calendar = Calendar.getInstance();
        // Adds the zone and daylight offsets in milliseconds and divides by 60000; for example,
        // 10800000 + 0 gives 180.
        offsetMinutes = (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 60000;
        Locale locale = Locale.getDefault();
        // Lowercasing with the ENGLISH locale keeps the result independent of the device locale.
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        localeTag = StringUtils2.joinStrings(new StringBuilder(String.valueOf(language).length() + 1 + String.valueOf(country).length()), language, "-", country);
        return false;
    }

    public final long getOffsetMinutes() {
        checkInitialized();
        return offsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return localeTag;
    }

    public LocaleInfo(AppMeasurement appMeasurement) {
        super(appMeasurement);
    }
}
