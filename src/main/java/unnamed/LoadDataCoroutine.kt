package unnamed

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
        // stays visible.
        this@loadData.count = count
        this@loadData.file = file
        progressBar.visibility = View.INVISIBLE
        adapter?.items?.addAll(data)
        adapter?.notifyDataSetChanged()
    } catch (e: Throwable) {
        // loading errors are ignored
    }
}
