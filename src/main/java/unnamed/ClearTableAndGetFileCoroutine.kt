/*
 * Calls preSendTask for id on the log database's task dispatcher first, then returns the zipped
 * app logs for idOrg paired with idOrg.
 */
package unnamed

public class ClearTableAndGetFileCoroutine(
    private val exporter: AppLogExporter,
    private val id: Int,
    private val idOrg: Int
) {

    public suspend operator fun invoke(): Pair<Any?, Int> {
        val taskDispatcher = this.exporter.logDatabase.taskDispatcher()
        taskDispatcher.preSendTask(this.id)
        return Pair(this.exporter.zipAppLogs(this.idOrg), this.idOrg)
    }
}
