/*
 * Runnable that fills an event record with app and device details and then hands the initializer
 * to the client's dispatcher. It stores the payload in the initializer's state and takes the
 * settings id, or "NA". It reuses the locale tags cached on LoggingClient and attaches an id from
 * a finished task or from a fallback.
 */
package unnamed;

import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Arrays;
import java.util.Locale;

public final class LocaleInfoTask implements Runnable {
    public final LoggingClient client;
    public final ModuleInitializer initializer;
    public final EventPayload payload;
    public final String code;

    public LocaleInfoTask(LoggingClient loggingClient, ModuleInitializer moduleInitializer, EventPayload eventPayload, String str) {
        this.client = loggingClient;
        this.initializer = moduleInitializer;
        this.payload = eventPayload;
        this.code = str;
    }

    @Override
    public final void run() {
        LoggingClient loggingClient = this.client;
        ModuleInitializer moduleInitializer = this.initializer;
        EventPayload eventPayload = this.payload;
        String code = this.code;
        EventState eventState = moduleInitializer.state;
        // The payload is written into the shared state before the event is built, so the
        // dispatched initializer carries both.
        eventState.payload = eventPayload;
        SettingsSnapshot settingsSnapshot = (SettingsSnapshot) eventState.settings;
        String settingsId;
        if (settingsSnapshot != null) {
            settingsId = settingsSnapshot.id;
            int flag = StringHelper.flag;
            // A null or empty id and a missing settings snapshot all map to "NA", so number is
            // never null or empty.
            if (settingsId == null || settingsId.isEmpty()) {
                settingsId = "NA";
            }
        } else {
            settingsId = "NA";
        }
        RoadFilterParams roadFilterParams = new RoadFilterParams();
        roadFilterParams.title = loggingClient.appName;
        roadFilterParams.subtitle = loggingClient.appVersion;
        ArrayImmutableList locales;
        // The language tags of the system locales are computed once and cached.
        synchronized (LoggingClient.class) {
            locales = LoggingClient.cachedLocales;
            if (locales == null) {
                LocaleList localeList = Resources.getSystem().getConfiguration().getLocales();
                LocaleListWrapper wrapper = new LocaleListWrapper(new PlatformLocaleList(localeList));
                // Tags are gathered into a growable Object array that starts with room for 4.
                Object[] tags = new Object[4];
                int i = 0;
                int count = 0;
                while (i < wrapper.impl.localeList.size()) {
                    Locale locale = wrapper.impl.localeList.get(i);
                    TagFormat tagFormat = TagConstants.DEFAULT;
                    String languageTag = locale.toLanguageTag();
                    languageTag.getClass();
                    int newCount = count + 1;
                    int length = tags.length;
                    if (length < newCount) {
                        // Capacity grows by about half plus one, so 4 becomes 7 and then 11. If
                        // that is still too small, it becomes twice the highest one bit of the old
                        // count. A length that overflows to a negative value clamps to
                        // Integer.MAX_VALUE.
                        int newLength = length + (length >> 1) + 1;
                        if (newLength < newCount) {
                            int highestOneBit = Integer.highestOneBit(count);
                            newLength = highestOneBit + highestOneBit;
                        }
                        if (newLength < 0) {
                            newLength = Integer.MAX_VALUE;
                        }
                        tags = Arrays.copyOf(tags, newLength);
                    }
                    tags[count] = languageTag;
                    i++;
                    count = newCount;
                }
                ListIteratorBase emptyIterator = SimpleImmutableList.emptyIterator;
                // With no locales the shared EMPTY list is cached, which is non-null, so the
                // system is not queried again.
                if (count == 0) {
                    locales = ArrayImmutableList.EMPTY;
                } else {
                    locales = new ArrayImmutableList(count, tags);
                }
                LoggingClient.cachedLocales = locales;
            }
        }
        roadFilterParams.status = locales;
        roadFilterParams.hidden = Boolean.TRUE;
        roadFilterParams.number = settingsId;
        roadFilterParams.code = code;
        // The task's result is used only if it has already succeeded; otherwise the fallback is
        // asked, so this never waits on the task.
        roadFilterParams.note = loggingClient.idTask.isSuccessful() ? (String) loggingClient.idTask.getResult() : loggingClient.idFallback.get();
        roadFilterParams.count = 10;
        roadFilterParams.limit = loggingClient.limit;
        moduleInitializer.event = roadFilterParams;
        // Dispatch happens last, after every field of the event has been set.
        loggingClient.dispatcher.dispatch(moduleInitializer);
    }
}
