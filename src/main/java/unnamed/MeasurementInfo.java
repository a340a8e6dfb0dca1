/*
 * Read-only view of one labelled measurement: its start and end times, duration, active flag and
 * score.
 */
package unnamed;

public interface MeasurementInfo {
    String getLabel();

    long getStartTimeMillis();

    long getEndTimeMillis();

    long getDurationMillis();

    boolean isActive();

    double getScore();
}
