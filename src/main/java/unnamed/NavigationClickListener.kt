package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The toolbar's back arrow: passes a back press to the screen's activity, so the screen's own
 * onBackPressed decides what happens. The second argument is the decompiler's case number and
 * changes nothing.
 */
class NavigationClickListener @JvmOverloads constructor(private val fragment: Fragment, private val case: Int = 0) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
