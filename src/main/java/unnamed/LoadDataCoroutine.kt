package unnamed

import android.view.View
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.syredex.android.common.utils.print
import ru.syredex.android.support.SupportDialogFragment

suspend fun SupportDialogFragment.loadData() {
    try {
        val data = withContext(Dispatchers.IO) {
            fetchData()
        }

        // The file fetch starts only after the first fetch has finished.
        val (file, count) = withContext(Dispatchers.IO) {
            fetchFileData()
        }

        // Fields and UI change only after both fetches succeed. On any error the progress bar
        // is hidden and the error is logged.
        this@loadData.count = count
        this@loadData.file = file
        progressBar.visibility = View.INVISIBLE
        adapter?.items?.addAll(data)
        adapter?.notifyDataSetChanged()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // loading errors are logged and the progress bar is hidden
        e.print()
        progressBar.visibility = View.INVISIBLE
    }
}
