/*
 * On run, fills a settings builder for a config task and hands the task to the manager's
 * scheduler. The builder gets the app id and versions from the manager, a URL from the task's
 * snapshot or "NA", a language-tag list built once per process from the system locales, the given
 * language tag and an install id. The task's state receives the locale info first, and the builder
 * is attached to the task before scheduling.
 */
package unnamed;

import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public final class ConfigLocaleRunnable implements Runnable {
    public final ConfigManager owner;
    public final ConfigTask holder;
    public final LocaleInfo localeInfo;
    public final String languageTag;

    public ConfigLocaleRunnable(ConfigManager configManager, ConfigTask configTask, LocaleInfo localeInfo, String languageTag) {
        this.owner = configManager;
        this.holder = configTask;
        this.localeInfo = localeInfo;
        this.languageTag = languageTag;
    }

    @Override
    public final void run() {
        ConfigManager configManager = this.owner;
        ConfigTask configTask = this.holder;
        LocaleInfo localeInfo = this.localeInfo;
        String languageTag = this.languageTag;
        ((ConfigTaskImpl) configTask).state.localeInfo = localeInfo;
        ConfigTaskImpl configTaskImpl = (ConfigTaskImpl) configTask;

        SettingsSnapshot settingsSnapshot = configTaskImpl.state.snapshot;
        String url;
        // The snapshot URL is used only when the snapshot exists and its URL is non-null and
        // non-empty; every other case falls back to "NA".
        if (settingsSnapshot != null && (url = settingsSnapshot.url) != null && !url.isEmpty()) {
            Checks.checkNotEmpty(url);
        } else {
            url = "NA";
        }

        SettingsBuilder settingsBuilder = new SettingsBuilder();
        settingsBuilder.appId = configManager.appId;
        settingsBuilder.appVersion = configManager.appVersion;

        // Builds the system language list once and caches it for all later runs.
        LanguageList languageTags;
        // Locking on ConfigManager.class lets only one run build the shared list.
        // Resources.getSystem() reads the system configuration, so locales set only for the app
        // are not included.
        synchronized (ConfigManager.class) {
            languageTags = ConfigManager.languageTags;
            if (languageTags == null) {
                LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                LocaleListWrapper wrapper = new LocaleListWrapper(new PlatformLocaleList(locales));
                LanguageListBuilder builder = new LanguageListBuilder();
                for (int i = 0; i < wrapper.impl.locales.size(); i++) {
                    Locale locale = wrapper.impl.locales.get(i);
                    LocaleHelper helper = LocaleHelpers.DEFAULT;
                    builder.add(locale.toLanguageTag());
                }
                languageTags = builder.build();
                ConfigManager.languageTags = languageTags;
            }
        }
        settingsBuilder.languageTags = languageTags;
        settingsBuilder.enabled = Boolean.TRUE;
        settingsBuilder.settingsUrl = url;
        settingsBuilder.languageTag = languageTag;
        // If idTask reports success, its result is the install id; otherwise the id comes from
        // idProvider.
        settingsBuilder.installId = configManager.idTask.isSuccessful() ? (String) configManager.idTask.getResult() : configManager.idProvider.get();
        settingsBuilder.priority = 10;
        settingsBuilder.clientVersion = configManager.clientVersion;

        configTaskImpl.settings = settingsBuilder;
        // Scheduling comes last, so the task already carries its locale info and settings when the
        // scheduler receives it.
        configManager.scheduler.schedule(configTask);
    }
}
