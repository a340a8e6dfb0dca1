/*
 * Immutable holder for one log event. Its nine values are set once in the constructor, returned
 * unchanged by the getters, and used field by field in equals, hashCode and toString. equals
 * accepts any LogEvent and reads the other side through its getters, so an event of another
 * LogEvent type can compare equal to this one. The nested Builder keeps the same nine values in
 * boxed or implementation types, all starting as null.
 */
package unnamed;

import java.util.Arrays;

public final class LogEventData extends LogEvent {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final ComplianceData complianceData;
    public final long eventUptimeMs;
    /**
     * The array is stored without copying. Later writes to it by the caller change this event's
     * equality, hash and text.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;
    public final ExperimentIds experimentIds;

    public LogEventData(long eventTimeMs, Integer eventCode, ComplianceData complianceData, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo, ExperimentIds experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    @Override
    public long getEventTimeMs() {
        return this.eventTimeMs;
    }

    @Override
    public Integer getEventCode() {
        return this.eventCode;
    }

    @Override
    public ComplianceData getComplianceData() {
        return this.complianceData;
    }

    @Override
    public long getEventUptimeMs() {
        return this.eventUptimeMs;
    }

    @Override
    public byte[] getSourceExtension() {
        // Returns the stored array itself, not a copy, so writing to it changes this event.
        return this.sourceExtension;
    }

    @Override
    public String getSourceExtensionJsonProto3() {
        return this.sourceExtensionJsonProto3;
    }

    @Override
    public long getTimezoneOffsetSeconds() {
        return this.timezoneOffsetSeconds;
    }

    @Override
    public NetworkConnectionInfo getNetworkConnectionInfo() {
        return this.networkConnectionInfo;
    }

    @Override
    public ExperimentIds getExperimentIds() {
        return this.experimentIds;
    }

    /**
     * Compares fields in a fixed order and returns false at the first mismatch. Object fields
     * match when both are null or equals() holds; longs compare with ==.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            long own;
            long theirs;
            if (other instanceof LogEvent) {
                LogEvent event = (LogEvent) other;
                own = this.eventTimeMs;
                theirs = event.getEventTimeMs();
                if (own == theirs) {
                    Integer eventCode = this.eventCode;
                    if (eventCode == null) {
                        if (event.getEventCode() != null) {
                            return false;
                        }
                    } else if (!eventCode.equals(event.getEventCode())) {
                        return false;
                    }

                    ComplianceData complianceData = this.complianceData;
                    if (complianceData == null) {
                        if (event.getComplianceData() != null) {
                            return false;
                        }
                    } else if (!complianceData.equals(event.getComplianceData())) {
                        return false;
                    }

                    own = this.eventUptimeMs;
                    theirs = event.getEventUptimeMs();
                    if (own == theirs) {
                        byte[] otherExtension;
                        // For another LogEventData the array is read from its field directly;
                        // other LogEvent types go through getSourceExtension().
                        if (event instanceof LogEventData) {
                            otherExtension = ((LogEventData) event).sourceExtension;
                        } else {
                            otherExtension = event.getSourceExtension();
                        }

                        // Arrays.equals compares contents, so two distinct arrays with the same
                        // bytes match, and two null arrays match as well.
                        if (Arrays.equals(this.sourceExtension, otherExtension)) {
                            String json = this.sourceExtensionJsonProto3;
                            if (json == null) {
                                if (event.getSourceExtensionJsonProto3() != null) {
                                    return false;
                                }
                            } else if (!json.equals(event.getSourceExtensionJsonProto3())) {
                                return false;
                            }

                            own = this.timezoneOffsetSeconds;
                            theirs = event.getTimezoneOffsetSeconds();
                            if (own == theirs) {
                                NetworkConnectionInfo networkInfo = this.networkConnectionInfo;
                                if (networkInfo == null) {
                                    if (event.getNetworkConnectionInfo() != null) {
                                        return false;
                                    }
                                } else if (!networkInfo.equals(event.getNetworkConnectionInfo())) {
                                    return false;
                                }

                                ExperimentIds experiments = this.experimentIds;
                                if (experiments == null) {
                                    if (event.getExperimentIds() != null) {
                                        return false;
                                    }
                                } else if (!experiments.equals(event.getExperimentIds())) {
                                    return false;
                                }

                                return true;
                            }
                        }
                    }
                }
            }

            // Reached when other is not a LogEvent, or when one of the three long comparisons or
            // the array comparison fails.
            return false;
        }
    }

    /**
     * Works from a start value of 1000003: each field is XORed in and the result multiplied by
     * 1000003, with int overflow simply wrapping. Null object fields contribute 0, and the last
     * field is XORed in without a final multiply.
     */
    public int hashCode() {
        long eventTime = this.eventTimeMs;
        // A long becomes an int by XORing its high and low 32 bits. For example, 0x100000001 gives
        // 1 ^ 1 = 0, the same as for 0.
        int result = ((int) (eventTime ^ eventTime >>> 32) ^ 1000003) * 1000003;
        Integer eventCode = this.eventCode;
        result = (result ^ (eventCode == null ? 0 : eventCode.hashCode())) * 1000003;
        ComplianceData complianceData = this.complianceData;
        result = (result ^ (complianceData == null ? 0 : complianceData.hashCode())) * 1000003;
        long uptime = this.eventUptimeMs;
        result = (result ^ (int) (uptime ^ uptime >>> 32)) * 1000003;
        // Arrays.hashCode hashes contents, matching the content comparison in equals; a null array
        // hashes to 0.
        result = (result ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        String json = this.sourceExtensionJsonProto3;
        result = (result ^ (json == null ? 0 : json.hashCode())) * 1000003;
        long offset = this.timezoneOffsetSeconds;
        result = (result ^ (int) (offset ^ offset >>> 32)) * 1000003;
        NetworkConnectionInfo networkInfo = this.networkConnectionInfo;
        result = (result ^ (networkInfo == null ? 0 : networkInfo.hashCode())) * 1000003;
        ExperimentIds experiments = this.experimentIds;
        int experimentsHash = 0;
        if (experiments != null) {
            experimentsHash = experiments.hashCode();
        }

        return result ^ experimentsHash;
    }

    /**
     * Prints under the name LogEvent. The byte array is shown element by element via
     * Arrays.toString, for example [1, 2], or as null when absent.
     */
    public String toString() {
        byte[] extension = this.sourceExtension;
        String extensionText = Arrays.toString(extension);
        StringBuilder builder = new StringBuilder();
        builder.append("LogEvent");
        builder.append("{eventTimeMs=");
        builder.append(this.eventTimeMs);
        builder.append(", eventCode=");
        builder.append(this.eventCode);
        builder.append(", complianceData=");
        builder.append(this.complianceData);
        builder.append(", eventUptimeMs=");
        builder.append(this.eventUptimeMs);
        builder.append(", sourceExtension=");
        builder.append(extensionText);
        builder.append(", sourceExtensionJsonProto3=");
        builder.append(this.sourceExtensionJsonProto3);
        builder.append(", timezoneOffsetSeconds=");
        builder.append(this.timezoneOffsetSeconds);
        builder.append(", networkConnectionInfo=");
        builder.append(this.networkConnectionInfo);
        builder.append(", experimentIds=");
        builder.append(this.experimentIds);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Holds values while an event is assembled. Every field starts null, and the three long values
     * are boxed, so a missing one stays null rather than 0.
     */
    public static final class Builder extends LogEvent.Builder {
        public Long eventTimeMs;
        public Integer eventCode;
        public ComplianceDataImpl complianceData;
        public Long eventUptimeMs;
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public Long timezoneOffsetSeconds;
        public NetworkConnectionInfoImpl networkConnectionInfo;
        public ExperimentIdsImpl experimentIds;
    }
}
