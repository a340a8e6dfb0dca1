package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Passes the fine details list's scroll offset to the presenter, which blends the header colours.
 */
class FineDetailsScrollListener(private val fragment: FineDetailsFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.presenter.onRecyclerScrolled(recyclerView.computeVerticalScrollOffset())
    }
}
