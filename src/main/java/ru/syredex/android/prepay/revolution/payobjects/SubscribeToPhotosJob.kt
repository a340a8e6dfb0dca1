/*
 * Keeps the presenter's fine items in step with their photo ids from the database. A fines query
 * is wrapped in FlowOperators.prepare, MappedFinesFlow and PhotosFlow, and the resulting maps of
 * item id to photo ids are collected by PhotosCollector. For each emitted map, every entry of
 * presenter.items is replaced in place with a copy carrying ReceiptLink entries. The adapter list
 * is then rebuilt. The optional PhotoListConfig decides whether photos older than a set number of
 * days become partly or fully locked.
 */
package ru.syredex.android.prepay.revolution.payobjects

import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.configurablefeatures.PhotoListConfig
import ru.syredex.android.prepay.revolution.PrepayRevolutionContract.PrepayRevolutionExtraScreenConfig
import unnamed.FlowOperators
import unnamed.MappedFinesFlow
import unnamed.PhotosFlow
import unnamed.ReceiptLink
import unnamed.ReceiptLink.Available
import unnamed.ReceiptLink.NotAvailable

class SubscribeToPhotosJob(private val presenter: PayObjectsPresenter) {
    suspend fun subscribeToPhotos() {
        // When the extra config is null, photoConfig is null too, and every photo is then shown as
        // Available with no expiry handling.
        val config = presenter.lazyExtraConfig.value() as PrepayRevolutionExtraScreenConfig?
        val photoConfig = config?.photoListConfig

        FlowOperators.prepare(presenter.paymentRouter.database.fineDao().dateInPayObjects(), 1)
            .let(::MappedFinesFlow)
            .let(::PhotosFlow)
            .collect(PhotosCollector(presenter, photoConfig))
    }

    private class PhotosCollector(
        private val presenter: PayObjectsPresenter,
        private val config: PhotoListConfig?,
    ) : FlowCollector<Map<Long, List<String>>> {
        override suspend fun emit(value: Map<Long, List<String>>) {
            presenter.items.forEachIndexed { index, old ->
                val photos = value[old.id]
                val timestamp = old.date()

                // Falls back to plain Available links when photoItems returns null, meaning no
                // config or an expired item with no photos; each link's index is its position in
                // that item's photo list.
                val photoItems =
                    photoItems(config, photos, timestamp, System.currentTimeMillis())
                        ?: photos?.mapIndexed { index, id -> Available(id, index) }

                presenter.items[index] = old.withPhotos(
                    animated = old.animated(),
                    isChecked = old.isChecked,
                    photo = photoItems?.firstOrNull(),
                    photoItems = photoItems
                )
                // Runs after each item is replaced, so the adapter list is rebuilt once per item
                // on every emission.
                presenter.createListForAdapter(presenter.itemState)
            }
        }

        private fun photoItems(
            config: PhotoListConfig?,
            photos: List<String>?,
            timestamp: Long,
            currentTime: Long,
        ): List<ReceiptLink>? {
            config ?: return null
            // Expiry is the item date plus whole days in milliseconds; with photoAvailableDays =
            // 30 that adds 2,592,000,000 ms.
            val availableTime = timestamp + config.photoAvailableDays * 86400 * 1000L

            // The comparison is strict, so at exactly availableTime all photos are still
            // available.
            return if (currentTime > availableTime) {
                val photosAfterExpiry = photos.orEmpty()

                if (photosAfterExpiry.isEmpty()) null else

                if (config.photosAfterExpiry == 0) {
                    val photo = photosAfterExpiry.firstOrNull().orEmpty()
                    val itemText = config.itemText.format(photosAfterExpiry.size)
                    val text = config.text.format(photosAfterExpiry.size)
                    listOf(
                        NotAvailable(
                            photo = photo,
                            mask = config.iconUrl,
                            itemText = itemText,
                            text = text,
                            actionText = config.actionText,
                            action = config.action,
                            clickEvent = config.clickEvent,
                        )
                    )
                } else {
                    // Example: limit 2 and 5 photos give Available links with indexes 0 and 1,
                    // remain 3, a NotAvailable preview of the photo at index 2, itemText formatted
                    // with 5 and text with 3; with 2 photos and limit 3, remain is negative and
                    // only the Available list is returned.
                    val available = photosAfterExpiry.take(config.photosAfterExpiry)
                        .mapIndexed { index, id -> Available(id, index) }
                    val remain = photosAfterExpiry.size - config.photosAfterExpiry
                    if (remain > 0) {
                        val photo = photosAfterExpiry.getOrNull(config.photosAfterExpiry)
                            .orEmpty()
                        val itemText = config.itemText.format(photosAfterExpiry.size)
                        val text = config.text.format(remain)
                        val notAvailable = NotAvailable(
                            photo = photo,
                            mask = config.iconUrl,
                            itemText = itemText,
                            text = text,
                            actionText = config.actionText,
                            action = config.action,
                            clickEvent = config.clickEvent,
                        )
                        available + notAvailable
                    } else {
                        available
                    }
                }
            } else {
                photos?.mapIndexed { index, id -> Available(id, index) }
            }
        }
    }
}
