/*
 * Loads the widget for a URL on the IO dispatcher and patches the presenter's item list. A failure
 * shows an error, a ValueSupplier replaces the matching item and an EmptyWidget removes it. A
 * match is either a top-level InfoItemState with that URL or one nested in an InfoBlock; in that
 * case the block is rebuilt through copyWithItems.
 */
package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.feed.FeedPresenter
import ru.syredex.android.feed.widget.EmptyWidget

context(presenter: FeedPresenter)
suspend fun getWidgetByUrl(url: String) {
    presenter.markLoading(url)

    val widgetUseCase = presenter.widgetUseCase
    val params = WidgetUseCase.Params(url = url)
    // The load runs on the IO dispatcher, and the code below resumes on the caller's context.
    val result = withContext(widgetUseCase.dispatchers.io()) {
        widgetUseCase.loadWidget(params)
    }

    when (result) {
        is LoadResult.Failure -> {
            presenter.showWidgetError(url)
        }

        is LoadResult.Success -> {
            val widget = result.value
            val items = presenter.items

            when (widget) {
                is ValueSupplier -> {
                    // обновление элемента списка
                    val index = FeedPresenter.findItemIndex(items, WidgetUrlMatcher(url))

                    // When nothing matches, the list is left as it is, but refreshItems still runs
                    // below.
                    if (index != null) {
                        val itemSupplier = items[index]

                        if (itemSupplier is InfoItemState && itemSupplier.url == url) {
                            // The presenter's own list is changed in place, so presenter.items
                            // must be mutable.
                            items[index] = widget.supply()
                            presenter.updateItems(items)
                        } else if (itemSupplier is InfoBlock) {
                            // Only the first nested match is replaced. For a block [A(url1),
                            // B(url2)] with url2, the index is 1.
                            val indexItem = itemSupplier.items().indexOfFirst { it is InfoItemState && it.url == url }

                            if (indexItem != -1) {
                                val itemsInside = itemSupplier.items().toMutableList()
                                itemsInside[indexItem] = widget.supply()
                                items[index] = itemSupplier.copyWithItems(itemsInside)
                                presenter.updateItems(items)
                            }
                        }
                    }
                }

                is EmptyWidget -> {
                    // удаление элемента списка
                    val index = FeedPresenter.findItemIndex(items, WidgetUrlFilter(0, url))

                    if (index != null) {
                        val itemSupplier = items[index]

                        if (itemSupplier is InfoItemState && itemSupplier.url == url) {
                            // Removing shifts every later item down by one.
                            items.removeAt(index)
                            presenter.updateItems(items)
                        } else if (itemSupplier is InfoBlock) {
                            val indexItem = itemSupplier.items().indexOfFirst { it is InfoItemState && it.url == url }

                            if (indexItem != -1) {
                                val itemsInside = itemSupplier.items().toMutableList()
                                itemsInside.removeAt(indexItem)
                                items[index] = itemSupplier.copyWithItems(itemsInside)
                                presenter.updateItems(items)
                            }
                        }
                    }
                }
            }

            // обновление списка всех элементов
            presenter.refreshItems(items)
        }
    }
}
