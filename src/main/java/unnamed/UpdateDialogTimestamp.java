/*
 * Base update dialog controller that, each time the dialog is shown, stores the current wall-clock
 * time in milliseconds in preferences under last_update_dialog_show.
 */
package unnamed;

public abstract class UpdateDialogTimestamp implements UpdateDialogController {
	public final FeatureToggles settings;
	public final PreferenceStore2 preferences;

	public UpdateDialogTimestamp(PreferenceStore2 preferences, FeatureToggles settings) {
		this.preferences = preferences;
		this.settings = settings;
	}

	@Override
	public final void onDialogShown() {
		long l = System.currentTimeMillis();
		this.preferences.writeLong("last_update_dialog_show", l);
	}
}
