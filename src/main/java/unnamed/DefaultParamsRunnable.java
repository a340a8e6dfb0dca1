/*
 * Merges a bundle of default event parameters into the defaults stored in an AppMeasurement
 * config, validating each entry, then stores the result and passes it to the event dispatcher's
 * onDefaultsChanged. An empty bundle skips merging and is stored as-is. Keys mapped to null are
 * removed from the merged result, String, Long and Double values are validated and copied, and
 * other types are logged and dropped. After merging, the key count is capped, keeping the
 * alphabetically first keys.
 */
package unnamed;

import android.os.Bundle;

import java.util.TreeSet;

public final class DefaultParamsRunnable implements Runnable {
	public final Controller service;
	public final Bundle params;

	public DefaultParamsRunnable(Controller controller, Bundle bundle) {
		this.service = controller;
		this.params = bundle;
	}

	@Override
	public final void run() {
		Controller controller = this.service;
		AnalyticsEventListener listener = controller.listener;
		AppMeasurement measurement = controller.measurement;
		Bundle paramsBundle = this.params;
		// Empty input is not merged, so the empty bundle itself is stored at the end and every
		// stored default is cleared.
		if (!paramsBundle.isEmpty()) {
			ConfigHolder config = measurement.config;
			ParamValidator paramValidator = measurement.paramValidator;
			FeatureHolder features = measurement.features;
			Diagnostics diagnostics = measurement.diagnostics;
			AppMeasurement.ensureReady(config);
			Bundle bundle = config.defaultParams.get();
			// Edits a copy, so the stored defaults stay unchanged until the set call at the end.
			Bundle bundle2 = new Bundle(bundle);
			for (String str : paramsBundle.keySet()) {
				Object obj = paramsBundle.get(str);
				// Only null, String, Long and Double values are accepted; a null value means
				// remove that key.
				if (obj == null || (obj instanceof String) || (obj instanceof Long) || (obj instanceof Double)) {
					if (ParamValidator.isReservedName(str)) {
						AppMeasurement.ensureDiagnostics(diagnostics);
						diagnostics.logger.warnInvalidName(str, "Invalid default event parameter name. Name");
					} else {
						if (obj == null) {
							bundle2.remove(str);
						} else {
							AppMeasurement.ensureReady(paramValidator);
							features.getClass();
							// Entries that isValid rejects are left out of the copy without a
							// warning here.
							if (paramValidator.isValid("param", str, 500, obj)) {
								paramValidator.putValue(bundle2, str, obj);
							}
						}
					}
				} else {
					AppMeasurement.ensureReady(paramValidator);
					if (ParamValidator.isUnsupportedType(obj)) {
						// Code 27 goes to the listener only when isUnsupportedType flags the
						// value, while the warning below is logged for every rejected type.
						ParamValidator.logEvent(listener, null, 27, null, null, 0);
					}
					AppMeasurement.ensureDiagnostics(diagnostics);
					diagnostics.logger.warnInvalidValue(str, obj, "Invalid default event parameter type. Name, value");
				}
			}
			AppMeasurement.ensureReady(paramValidator);
			ParamValidator paramValidator2 = features.config.paramValidator;
			AppMeasurement.ensureReady(paramValidator2);
			// The cap is 100 keys when isAtLeast(201500000) holds and 25 otherwise.
			int i = paramValidator2.isAtLeast(201500000) ? 100 : 25;
			if (bundle2.size() > i) {
				int i2 = 0;
				// Walks a sorted snapshot of the keys, so removing from bundle2 does not disturb
				// the loop; with a cap of 25 and 30 keys, the alphabetically last 5 are dropped.
				for (String str2 : new TreeSet<>(bundle2.keySet())) {
					i2++;
					if (i2 > i) {
						bundle2.remove(str2);
					}
				}
				AppMeasurement.ensureReady(paramValidator);
				ParamValidator.logEvent(listener, null, 26, null, null, 0);
				AppMeasurement.ensureDiagnostics(diagnostics);
				diagnostics.logger.warn("Too many default event parameters set. Discarding beyond event parameter limit");
			}
			// The merged copy replaces the input, so the stored and dispatched bundle is the
			// merged one.
			paramsBundle = bundle2;
		}
		ConfigHolder config2 = measurement.config;
		AppMeasurement.ensureReady(config2);
		// Stored before the dispatcher is called, so the stored defaults already hold the new
		// values when onDefaultsChanged runs.
		config2.defaultParams.set(paramsBundle);
		measurement.getEventDispatcher().onDefaultsChanged(paramsBundle);
	}
}
