package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Started first in App.onCreate: reads the app's preferences file (the one Preferences uses) on
 * io, so the first reads on the UI thread find it loaded instead of waiting for the disk.
 */
class AsyncInitTask(
    private val context: Context,
    private val scope: CoroutineScope,
) {
    fun execute() {
        scope.launch(Dispatchers.IO) {
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).all
        }
    }
}
