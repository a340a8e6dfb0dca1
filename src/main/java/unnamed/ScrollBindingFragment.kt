/*
 * Builds the view binding for this fragment by inflating the layout and confirming that eight
 * required child views are present. The checks run in order and stop at the first missing view,
 * which is logged by its resource name before null is returned. The views that are found are not
 * kept; they are only checked for presence. On success the root view is cast to NestedScrollView
 * and wrapped in ScrollViewBinding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import moxy.MvpView

class ScrollBindingFragment : BaseMvpFragment(), MvpView {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBinding? {
        // attachToRoot is false, so the inflated view is not added to the container here.
        val view = inflater.inflate(R.layout.end_of_diary_scroll_view, container, false)
        // If the lookup returns null, the also block logs the missing ID and then the null is
        // returned. A view of the wrong type would fail the cast instead.
        EUGeneratedSource.findChildViewById(view, R.id.cbAge) as ImageView? ?: return null.also {
            Logger3.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cbAge)))
        }
        EUGeneratedSource.findChildViewById(view, R.id.cbMascot) as ImageView? ?: return null.also {
            Logger3.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cbMascot)))
        }
        EUGeneratedSource.findChildViewById(view, R.id.cbSpa) as ImageView? ?: return null.also {
            Logger3.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cbSpa)))
        }
        EUGeneratedSource.findChildViewById(view, R.id.resultLabel) as TextView? ?: return null.also {
            Logger3.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.resultLabel)))
        }
        EUGeneratedSource.findChildViewById(view, R.id.resultSubLabel) as TextView? ?: return null.also {
            Logger3.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.resultSubLabel)))
        }
        EUGeneratedSource.findChildViewById(view, R.id.resultButtonZombi) as TextView? ?: return null.also {
            Logger3.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.resultButtonZombi)))
        }
        EUGeneratedSource.findChildViewById(view, R.id.resultDesc) as TextView? ?: return null.also {
            Logger3.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.resultDesc)))
        }
        EUGeneratedSource.findChildViewById(view, R.id.resultButton) as TextView? ?: return null.also {
            Logger3.report("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.resultButton)))
        }
        // The cast throws ClassCastException if the layout root is not a NestedScrollView.
        return ScrollViewBinding(view as NestedScrollView)
    }
}
