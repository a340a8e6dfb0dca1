package ru.syredex.android.support

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import unnamed.AppLogExporter
import java.io.File

/**
 * The logs SupportDialogFragment attaches to a support message, from the log exporter.
 */
class SupportRepository(private val exporter: AppLogExporter) {

    /** The zipped logs and the user id they are filed under. */
    fun getLogsFileWithUserId(): Single<Pair<File?, Int>> = rxSingle { exporter.prepareLogs() }
}
