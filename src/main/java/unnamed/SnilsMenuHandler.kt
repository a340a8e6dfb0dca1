/*
 * Uses one mapper object in two roles: as a Transform it maps a source to a List or a
 * ListenableFuture, and as a ProfileSnilsFragment it shares the SNILS number. Each method throws
 * ClassCastException if mapper is not the type it expects.
 */
package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.google.common.util.concurrent.ListenableFuture

class SnilsMenuHandler(
    val mapper: Any,
) : Toolbar.OnMenuItemClickListener {
    fun applyToList(source: Any): List<*> {
        return (mapper as Transform).invoke(source) as List<*>
    }

    /**
     * Every menu item is handled the same way, whichever item was clicked, and the click is always
     * reported as consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val presenter = (mapper as ProfileSnilsFragment).presenter
        presenter.viewState.shareSnils(presenter.snils.number)
        return true
    }

    fun apply(source: Any?): ListenableFuture<*> {
        return (mapper as Transform).invoke(source) as ListenableFuture<*>
    }
}
