/*
 * Declares two telemetry features, each built with the value 1, plus an array holding both. The
 * static block creates both features before building ALL_FEATURES, so the array never contains
 * nulls.
 */
package unnamed;

public final class TelemetryFeatures
{
  public static final Feature2 CLIENT_NOTIFICATION_TELEMETRY_FEATURE;
  public static final Feature2 CLIENT_TELEMETRY_FEATURE;
  public static final Feature2[] ALL_FEATURES;
  
  static {
    CLIENT_TELEMETRY_FEATURE = new Feature2("CLIENT_TELEMETRY", 1L);
    CLIENT_NOTIFICATION_TELEMETRY_FEATURE = new Feature2("CLIENT_NOTIFICATION_TELEMETRY", 1L);
    ALL_FEATURES = new Feature2[] { CLIENT_TELEMETRY_FEATURE, CLIENT_NOTIFICATION_TELEMETRY_FEATURE };
  }
}
