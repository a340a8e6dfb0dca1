package unnamed

import android.view.View

/** A tap on the fines tab's progress block loads the tabs again (the screen's retry). */
class ProgressClickListener(private val fragment: FinesPagerFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.retry()
    }
}
