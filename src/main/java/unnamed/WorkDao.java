/*
 * Data-access contract for stored work specs keyed by string id. It inserts, looks up, deletes and
 * counts specs; changes their state, run attempts, output, period start, enqueue time and schedule
 * marks; and lists those that are eligible, scheduled, invalid or recently completed.
 */
package unnamed;

import java.util.List;

public interface WorkDao {
    void delete(String str);

    int getAllWorkSpecCount();

    List<ConfigSnapshot> getAllWorkSpecs();

    List getAllWorkSpecIds();

    List<androidx.work.Data> getInputsFromPrerequisites(String str);

    List<ConfigSnapshot> getEligibleWorkForScheduling(int i);

    List<ConfigSnapshot> getInvalidWorkSpecs();

    List<ConfigSnapshot> getRecentlyCompletedWork(long j);

    int getRunAttemptCount(String str);

    ConfigSnapshot getWorkSpec(String str);

    int getScheduleRequestedAtOfWorkSpec(String str);

    List<ConfigSnapshot> getScheduledWork();

    void incrementGeneration(String str);

    void insertWorkSpec(ConfigSnapshot configSnapshot);

    /**
     * The int comes before the id here, as it also does in setRunAttemptCount and in the setters
     * that take a long.
     */
    void markWorkSpecScheduled(int i, String str);

    int resetScheduledState();

    int setCancelledState(String str);

    void setLastEnqueueTime(long j, String str);

    void setOutput(androidx.work.Data data, String str);

    int setPeriodStart(long j, String str);

    void setRunAttemptCount(int i, String str);

    int updateState(WorkState workState, String str);

    MappingFlow transactionFlow();

    List getPendingIds();

    WorkState getStateOf(String str);
}
