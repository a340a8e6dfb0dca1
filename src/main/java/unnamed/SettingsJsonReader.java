/*
 * Reads settings_version from a settings JSON object and hands the object to the transform for
 * that version, falling back to defaults for any other version.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsJsonReader {
  public final SettingsSource settingsSource;

  public SettingsJsonReader(SettingsSource settingsSource) {
    this.settingsSource = settingsSource;
  }

  public final SettingsData parse(JSONObject json) throws JSONException {
    // getInt throws JSONException when the key is missing or not numeric, and in that case no
    // transform runs.
    final int settingsVersion = json.getInt("settings_version");

    return buildJsonTransform(settingsVersion).transform(this.settingsSource, json);
  }

  private SettingsTransform buildJsonTransform(int version) {
    switch (version) {
      case 3:
        return new SettingsTransformV3();
      default:
    }

    Log.e(
        "FirebaseCrashlytics",
        "Could not determine SettingsJsonTransform for settings version "
            + version
            + ". Using default settings values.",
        null);
    // Any version other than 3, for example 2 or 4, logs an error and uses DefaultConfigProvider.
    return new DefaultConfigProvider();
  }
}
