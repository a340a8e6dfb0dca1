/*
 * Implements ProcessLock over a map of ProcessRecord entries keyed by process key, where each
 * entry stores a pid and a deviceId. canAcquire and isOwnedByOther compare the processes read from
 * the context against that map. addRecord writes this process's own entry.
 */
package unnamed

import android.content.Context
import android.os.Process
import androidx.sqlite.util.ProcessLock

class ProcessLockChecker(
    private val context: Context,
    uuidGenerator: UuidGenerator,
) : ProcessLock {
    private var stopped = false
    private val ownKey: String by lazy {
        readProcessDetails(context).firstOrNull { it.pid == pid }?.key.orEmpty()
    }
    private val pid = Process.myPid()
    /**
     * Generated once per instance on first use, so every record this instance writes carries the
     * same id.
     */
    private val deviceId: String by lazy { uuidGenerator.nextId() }

    override fun stop() {
        stopped = true
    }
    override fun canAcquire(processes: Map<String, ProcessRecord>): Boolean {
        if (stopped) return false

        // Acquisition is refused if any listed process that has a record still has the recorded
        // pid. For this process's own key, the deviceId must match as well.
        return readProcessDetails(context)
            .mapNotNull { process -> processes[process.key]?.let { record -> process to record } }
            .none { (process, record) ->
                if (this.getKey() == process.key) {
                    process.pid == record.pid && record.deviceId == this.deviceId
                } else {
                    process.pid == record.pid
                }
            }
    }

    override fun getKey(): String {
        return ownKey
    }

    override fun isOwnedByOther(processes: Map<String, ProcessRecord>): Boolean {
        val record = processes[getKey()]
        return record == null || record.pid != pid || record.deviceId != deviceId
    }

    override fun createRecord(): Map<String, ProcessRecord> {
        return addRecord(emptyMap())
    }

    override fun addRecord(record: Map<String, ProcessRecord>?): Map<String, ProcessRecord> {
        return when (record) {
            null -> mapOf(getKey() to ProcessRecord(Process.myPid(), deviceId))
            else -> buildMap {
                putAll(record)
                put(getKey(), ProcessRecord(Process.myPid(), deviceId))
            }
        }
    }


}
