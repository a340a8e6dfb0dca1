package unnamed;

/**
 * Settings source offering fetch, cached fetch, update, config loading and a change stream.
 */
public interface SettingsDataSource {
    Object fetchSettings(String str, FetchContinuation continuation);

    Object updateSettings(SettingsUpdate settingsUpdate, InsertUserContinuation insertUserContinuation);

    Object fetchCachedSettings(String str, FetchContinuation continuation);

    Object loadConfigs(ContinuationBase continuation);

    MappingFlow observeSettings();
}
