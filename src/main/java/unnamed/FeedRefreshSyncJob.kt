/*
 * Keeps the feed's fines item in step with fine synchronization. It combines the sync status with
 * fine and order counters taken from sources and the local database, and reacts to each combined
 * value. Done and Error statuses are passed to the presenter with the item's url. Loading and Idle
 * launch a counters reload and rewrite the count text and amount of matching feed items, whether
 * they sit at top level or inside a group. Items are replaced in the presenter's own list, which
 * is then redrawn through showItems.
 */
package unnamed

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.feed.FeedPresenter

class FeedRefreshSyncJob(
    private val presenter: FeedPresenter,
    private val feedItem: InfoItemState
) {

    /**
     * Suspends for as long as the combined flows stay active, collecting until they complete or
     * the calling coroutine is cancelled.
     */
    suspend fun run() {
        val finesRepository = presenter.finesRepository
        val database = finesRepository.database

        // Fines counters from the sources and the local database, combined off the main thread
        val observeFeedData = combine(
            flow(FinesCountSource(finesRepository, null)),
            flow(FinesOrdersCountSource(finesRepository, null)),
            FineCountFlow(database.fineDao().observeFines()).distinctUntilChanged(),
            OrderCountFlow(database.orderDao().observeOrders()).distinctUntilChanged(),
            FinesInfoCombiner(5, null)
        ).flowOn(finesRepository.dispatchers.io()).distinctUntilChanged()

        // Each emission pairs the latest sync state with the latest feed data. Combine waits until
        // both sides have emitted at least once, and the distinctUntilChanged above drops
        // consecutive equal feed values before they reach this point.
        presenter.fineSyncModel.stateFlow.asStateFlow().combine(observeFeedData) { syncState, feedData ->
            syncState to feedData
        }.flowOn(presenter.dispatchers.computation())
            .collect { pair ->
                val (syncState, feedData) = pair
                val status = syncState.status

                // Done and Error only notify the presenter and leave the items list untouched.
                when (status) {
                    is FineSyncModel.FineSyncStatus.Done -> {
                        presenter.onDone(feedItem.url)
                    }

                    is FineSyncModel.FineSyncStatus.Loading,
                    FineSyncModel.FineSyncStatus.Idle -> {
                        // Starts the reload as a separate coroutine without waiting for it, so it
                        // runs concurrently and is launched again on every Loading or Idle
                        // emission.
                        presenter.presenterScope.launch(block = FeedCountersReloadJob(presenter, null))

                        // The list is changed in place by index below and then passed back to
                        // showItems, so it must be the presenter's mutable list.
                        val items = presenter.items
                        // These are the first items matching each predicate. Either may be null,
                        // and then its update is skipped.
                        val priceItem: InfoItemState? =
                            FeedPresenter.findFirstItem(items, InfoItemLoaderPredicate())
                        val feedItemMarker: LoadedInfoItemState? =
                            FeedPresenter.findFirstItem(items, LoadedInfoItemPredicate())

                        // A count of 0 shows the plain paid string. A count of 3 selects the
                        // quantity form for 3 and also passes 3 as its format argument.
                        val div = feedData.count
                        val newPrice = if (div == 0)
                            presenter.context.getString(R.string.paid)
                        else
                            presenter.context.resources.getQuantityString(
                                R.plurals.amount_count,
                                div,
                                div
                            )

                        if (priceItem != null) {
                            // Builds the loaded counterpart of a loader item with every field
                            // copied, the new count text and amount, and a null status or deeplink
                            // turned into an empty string. Any other type yields null, so nothing
                            // changes.
                            val replacement = when (priceItem) {
                                is InfoItemLoader -> InfoItem(
                                    priceItem.iconId,
                                    priceItem.iconColor,
                                    priceItem.title,
                                    priceItem.subtitle,
                                    priceItem.status ?: "",
                                    newPrice,
                                    feedData.amount,
                                    priceItem.backgroundColor,
                                    priceItem.backgroundImage,
                                    priceItem.textColor,
                                    priceItem.buttonColor,
                                    priceItem.buttonText,
                                    priceItem.deeplink ?: "",
                                    priceItem.analyticsKey,
                                    priceItem.url
                                )

                                is HorizontalInfoItemLoader -> HorizontalInfoItem(
                                    priceItem.iconId,
                                    priceItem.iconColor,
                                    priceItem.title,
                                    priceItem.subtitle,
                                    priceItem.status ?: "",
                                    newPrice,
                                    feedData.amount,
                                    priceItem.backgroundColor,
                                    priceItem.backgroundImage,
                                    priceItem.textColor,
                                    priceItem.buttonColor,
                                    priceItem.buttonText,
                                    priceItem.deeplink ?: "",
                                    priceItem.analyticsKey,
                                    priceItem.url
                                )

                                else -> null
                            }
                            if (replacement != null) {
                                val url = priceItem.url
                                // The index can point either at the item itself or at a group
                                // holding it, so the element is checked again before it is
                                // replaced.
                                val index = FeedPresenter.indexOfItem(items, ItemUrlPredicate(1, url))
                                if (index != null) {
                                    val current = items[index]
                                    if (current is InfoItemState && current.url == url) {
                                        items[index] = replacement
                                        presenter.showItems(items)
                                    } else if (current is ItemsGroup) {
                                        // Inside a group, a copied inner list receives the
                                        // replacement and the group's slot takes the result of
                                        // withItems. When no inner item matches (index -1),
                                        // nothing is replaced or redrawn.
                                        val innerIndex = current.items()
                                            .indexOfFirst { it is InfoItemState && it.url == url }
                                        if (innerIndex != -1) {
                                            val groupItems = current.items().toMutableList()
                                            groupItems[innerIndex] = replacement
                                            items[index] = current.withItems(groupItems)
                                            presenter.showItems(items)
                                        }
                                    }
                                }
                            }
                        }
                        if (feedItemMarker != null) {
                            // Already-loaded items keep all their fields and only take the new
                            // count text and amount through copy. Other types give null and are
                            // skipped.
                            val replacement = when (feedItemMarker) {
                                is InfoItem -> feedItemMarker.copy(
                                    countText = newPrice,
                                    amount = feedData.amount
                                )

                                is HorizontalInfoItem -> feedItemMarker.copy(
                                    countText = newPrice,
                                    amount = feedData.amount
                                )

                                else -> null
                            }
                            if (replacement != null) {
                                val url = feedItemMarker.url
                                val index = FeedPresenter.indexOfItem(items, LoadedItemUrlPredicate(url))
                                if (index != null) {
                                    val current = items[index]
                                    // Uses the same top-level or grouped lookup as above, matched
                                    // on loaded items with this url, so showItems may run twice
                                    // for one emission.
                                    if (current is LoadedInfoItemState && current.url == url) {
                                        items[index] = replacement
                                        presenter.showItems(items)
                                    } else if (current is ItemsGroup) {
                                        val innerIndex = current.items()
                                            .indexOfFirst { it is LoadedInfoItemState && it.url == url }
                                        if (innerIndex != -1) {
                                            val groupItems = current.items().toMutableList()
                                            groupItems[innerIndex] = replacement
                                            items[index] = current.withItems(groupItems)
                                            presenter.showItems(items)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is FineSyncModel.FineSyncStatus.Error -> {
                        // Errors reach the presenter with the url of the feed item this job was
                        // built for.
                        presenter.onSyncError(feedItem.url)
                    }
                }
            }
    }
}
