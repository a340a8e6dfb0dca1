/*
 * Wraps an optional reading. When the reading is present, every status query and the timestamp
 * come from it; without it, each status query answers UNKNOWN and the timestamp falls back to a
 * stored value. The source info always comes from this object, never from the wrapped reading.
 */
package unnamed;

public final class FallbackSensorReading implements SensorReading {
	public final SourceInfo info;
	public final SensorReading delegate;

	/**
	 * Used only when delegate is null; -1 means no fallback timestamp was given.
	 */
	public final long fallbackTimestamp;

	public FallbackSensorReading(SensorReading sensorReading, SourceInfo sourceInfo, long j) {
		this.info = sourceInfo;
		this.fallbackTimestamp = j;
		this.delegate = sensorReading;
	}

	@Override
	public final SourceInfo getSourceInfo() {
		return this.info;
	}

	@Override
	public final Accuracy getAccuracy() {
		SensorReading sensorReading = this.delegate;
		// delegate may be null; each getter below checks it the same way before forwarding.
		return sensorReading != null ? sensorReading.getAccuracy() : Accuracy.UNKNOWN;
	}

	@Override
	public final AeState getQuality() {
		SensorReading sensorReading = this.delegate;
		return sensorReading != null ? sensorReading.getQuality() : AeState.UNKNOWN;
	}

	@Override
	public final AutoFocusState getSensorSource() {
		SensorReading sensorReading = this.delegate;
		return sensorReading != null ? sensorReading.getSensorSource() : AutoFocusState.UNKNOWN;
	}

	@Override
	public final long getTimestamp() {
		long timestamp;
		SensorReading sensorReading = this.delegate;
		// Example: with no delegate and a stored 1500, the result is 1500.
		if (sensorReading == null) {
			timestamp = this.fallbackTimestamp;
			// With no delegate and -1 stored, the call reports "No timestamp is available."; 0 is
			// returned only if that call returns normally.
			if (timestamp == -1) {
				InstallationsComponentFactory.throwIllegalState("No timestamp is available.");
				return 0L;
			}
		} else {
			timestamp = sensorReading.getTimestamp();
		}
		return timestamp;
	}

	@Override
	public final Reliability getReliability() {
		SensorReading sensorReading = this.delegate;
		return sensorReading != null ? sensorReading.getReliability() : Reliability.UNKNOWN;
	}
}
