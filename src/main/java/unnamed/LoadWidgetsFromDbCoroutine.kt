/*
 * Reads the cached widget list stored under "widgetList", parses its JSON on the default
 * dispatcher, stamps each story item with its last opening time and the cache update time, and
 * publishes the list to the presenter's widget state. With no cached entry it shows the
 * no-internet error and leaves the state untouched.
 */
package unnamed

import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.syredex.android.R
import ru.syredex.android.feed.FeedPresenter
import ru.syredex.android.feed.widget.stories.StoriesBlockWidget
import ru.syredex.android.feed.widget.stories.StoriesItemWidget

class LoadWidgetsFromDbCoroutine(private val presenter: FeedPresenter, private val widgetPairs: List<StoryInteractionEntity>) {

    suspend fun CoroutineScope.run() {
        val value = presenter.interactor.keyValueStore().fetchByKey("widgetList")
        if (value == null) {
            (presenter.viewState as MainScreenView).showMessage(
                R.drawable.ic_error,
                presenter.resources.getString(R.string.error_no_internet),
                presenter.items.isEmpty(),
            )
            return
        }

        val widgetList = withContext(presenter.dispatchers.default()) {
            val widgets = presenter.moshi.adapter<List<GridWidgetItem>>(
                Types.newParameterizedType(
                    List::class.java,
                    GridWidgetItem::class.java
                )
            ).fromJson(value.json).orEmpty()

            // Maps story id to opening time; duplicate ids keep the last entry, and stories with
            // no entry get 0 below.
            val storyPairs = widgetPairs.associate { it.id to it.openingTime }
            widgets.forEach {
                if (it is StoriesBlockWidget) {
                    it.items.forEach {
                        if (it is StoriesItemWidget) {
                            it.openedTime = storyPairs[it.id] ?: 0
                            it.refreshTime = value.updatedAt
                        }
                    }
                }
            }
            widgets
        }

        // Set after withContext returns, so it runs back on the caller's dispatcher.
        presenter.widgetsState.value = widgetList
    }
}
