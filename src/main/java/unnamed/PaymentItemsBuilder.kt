/*
 * Turns fines and orders into selectable payment rows and decides how the list is laid out.
 * buildResult saves the fine entities and loads the orders by id. It then applies server amounts
 * and payability from PaymentInfoResponse and builds each row's photo links through buildPhotos,
 * which passes expired items to expiredPhotos. Next it sorts all rows and picks a list mode from
 * their count, and for larger lists it also collapses the rows and builds a header and a photo
 * strip item. Everything comes back in one Result.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.database.fine.FineEntity
import ru.syredex.android.configurablefeatures.PhotoListConfig
import ru.syredex.android.prepay.entity.AmountInfo
import ru.syredex.android.prepay.revolution.PrepayRevolutionContract.PrepayRevolutionExtraScreenConfig
import ru.syredex.android.prepay.revolution.paymethods.usecase.response.PaymentInfoResponse
import ru.syredex.android.prepay.revolution.payobjects.PayObjectsPresenter.ItemState
import unnamed.ReceiptLink.Available
import unnamed.ReceiptLink.NotAvailable

class PaymentItemsBuilder(
  private val database: Database,
  private val resourceProvider: ResourceProvider,
) {

  suspend fun buildResult(
    fineEntities: List<FineEntity>,
    orderIds: List<Long>,
    infoResponse: PaymentInfoResponse,
    extraScreenConfig: PrepayRevolutionExtraScreenConfig?,
  ): Result {
    // Membership in this set sets both isChecked and titleTextColor for each row.
    val canBePaidIds = infoResponse.canBePaidIds

    val fines = database.fileDao.insertAll(fineEntities).map { it.toFine() }
    val orders = database.passportDao.loadOrders(orderIds).map { it.toOrder() }

    // If an id appears twice, the later AmountInfo wins. Ids missing from the response fall back
    // to the amounts stored on the fine or order.
    val amounts = infoResponse.amountsInfo.associateBy(AmountInfo::id)
    val now = System.currentTimeMillis()

    val photoListConfig = extraScreenConfig?.photoListConfig

    val isHidePhotos: Boolean = extraScreenConfig?.isHidePhotos ?: false

    // True once there are at least two rows, counting fines and orders together.
    val showDownloadBlock = fines.size + orders.size > 1
    val fineListItems = fines.map { fileItem ->
      val id = fileItem.fineId
      val isAvailable = id in canBePaidIds
      val amountInfo = amounts[id]

      // A missing creation time counts as now, so buildPhotos never treats the item as expired
      // when the day limit is non-negative.
      val showDate = fileItem.createdTime ?: now
      val photos = buildPhotos(fileItem.photos, photoListConfig, showDate, now)
      // The icon shows only when the config hides photos and either several rows exist or this row
      // has no first photo.
      val isShowIconPhoto =
        (showDownloadBlock || photos?.firstOrNull() == null) && isHidePhotos
      FileWithCheckBoxVO(
        id = id,
        isChecked = isAvailable,
        date = fileItem.formattedDate,
        description = fileItem.getOffenceShortDescriptionOrDefault(
          resourceProvider.getString(R.string.PREPAY_REVOLUTION_FINE_DEFAULT_DESCRIPTION),
        ),
        discountDate = fileItem.discountInfo?.discountUntil?.let { DateFormatter.parseMillis(it) },
        discountPercent = fileItem.discountInfo?.discountPercent,
        discount = amountInfo?.discountAmount,
        isShowIconPhoto = isShowIconPhoto,
        photos = photos,
        titleTextColor = isAvailable,
        downloadImage = photos?.firstOrNull(),
        selectAllChecked = false,
        payAmount = amountInfo?.amountToPay ?: fileItem.amountToPay,
        amount = amountInfo?.amount ?: fileItem.fineAmount,
        lockImage = R.drawable.ic_lock_14,
        externalId = fileItem.ordinanceNumber,
        showDate = showDate,
      )
    }
    val orderListItems = orders.map { orderItem ->
      val id = orderItem.orderId
      val isAvailable = id in canBePaidIds
      val amountInfo = amounts[id]

      val showDate = orderItem.createdTime ?: now
      // Orders take their photos from the attached fine, so an order with no fine has a null photo
      // list.
      val photos = buildPhotos(orderItem.fine?.photos, photoListConfig, showDate, now)

      val isShowIconPhoto =
        (showDownloadBlock || photos?.firstOrNull() == null) && isHidePhotos
      OrderVO(
        orderId = id,
        date = orderItem.formatDate(),
        number = resourceProvider.getFormattedArg(R.string.PREPAY_REVOLUTION_ORDER_NUMBER_FORMAT, orderItem.number),
        isShowDownloadImage = isShowIconPhoto,
        photos = photos,
        isChecked = isAvailable,
        titleTextColor = isAvailable,
        downloadImage = photos?.firstOrNull(),
        selectAllChecked = false, payAmount = amountInfo?.amountToPay ?: orderItem.amountToPay,
        amount = amountInfo?.amount ?: orderItem.amount,
        lockImage = R.drawable.ic_lock_14,
        externalId = orderItem.uin,
        showDate = showDate
      )
    }
    // Orders come before fines here and sortedWith is stable, so rows that ItemComparator ranks as
    // equal keep that order.
    val allItems = (orderListItems + fineListItems).sortedWith(ItemComparator())
    var isCollapsed = false
    var isShowSelectButton = false
    var paymentHeader: PaymentHeader? = null
    var button: GeneralItem? = null
    // One row gives DEFAULT. Two rows give DEFAULT with a select button only if both are checked,
    // and SELECTABLE otherwise. Zero rows, or three or more, fall through to COLLAPSED, so an
    // empty list still gets a header with zero counts.
    val shownState = when (allItems.size) {
      1 -> ItemState.DEFAULT
      2 -> {
        val countChecked = allItems.count { it.isChecked }
        isShowSelectButton = countChecked == allItems.size
        if (isShowSelectButton) ItemState.DEFAULT else ItemState.SELECTABLE
      }
      else -> {
        isCollapsed = true
        for (it in allItems) {
          it.setCollapsedMode()
          it.setIconRes(2131099695)
        }
        // Runs after the loop, so the last row's icon replaces the one set for every row.
        allItems.lastOrNull()?.setIconRes(R.drawable.ic_list_group)
        val photos = allItems.mapNotNull(SelectableItem::photo)
        // There is no strip item when photos are hidden or no row has a photo, because mapNotNull
        // drops rows without one. One or two photos get their own layouts, tied to the last or
        // second-to-last row index. More photos are wrapped in PhotoVo2 and passed with a
        // SpacingDecoration to AppUtils.collectMatching.
        button = if (isHidePhotos) {
          null
        } else if (photos.isEmpty()) {
          null
        } else {
          when (photos.size) {
            1 -> GeneralItem(
              items = listOf(OnlyOnePhoto(photos[0], allItems.lastIndex)),
            )
            2 -> GeneralItem(
              listOf(
                OnlyTwoPhotosVO(photos[0], photos[1], allItems.lastIndex - 1),
              ),
            )
            else -> GeneralItem(
              AppUtils.collectMatching(SpacingDecoration(R.dimen.general_item_size, 2), photos.map(::PhotoVo2)),
            )
          }
        }
        // Header sums count checked rows only. For example, rows of 500, 300 and 200 with the
        // first two checked give checkedCount 2 and a sum of 800.
        val checkedItems = allItems.filter(SelectableItem::isChecked)
        paymentHeader = PaymentHeader(
          showHeaderButton = isCollapsed,
          allCount = allItems.size,
          checkedCount = checkedItems.size,
          formatAllText = 2131820547,
          formatCheckedText = 2131820554,
          checkedItemHeaderSum = checkedItems.sumOf(SelectableItem::amount),
          checkedItemHeaderTotalSum = checkedItems.sumOf(SelectableItem::amountToPay),
          arrowImage = R.drawable.ic_arrow_first_item,
          selectAllChecked = false,
        )
        ItemState.COLLAPSED
      }
    }
    return Result(
      items = ArrayList(allItems),
      isShowSelectButton = isShowSelectButton,
      header = paymentHeader,
      generalItem = button,
      listType = shownState,
    )
  }

  private fun buildPhotos(
    photos: List<String>?,
    photoListConfig: PhotoListConfig?,
    showDate: Long,
    now: Long,
  ): List<ReceiptLink>? {
    return if (photoListConfig != null) {
      // Photos expire once now passes showDate plus the allowed days in milliseconds. For example,
      // 3 days adds 3 × 86,400 × 1000 = 259,200,000 ms.
      val isExpired = now > showDate + (photoListConfig.photoAvailableDays * 86400 * 1000L)
      if (isExpired) {
        // A null list is treated as empty here, so an expired item returns a list, where a fresh
        // or unconfigured item returns null.
        expiredPhotos(photos ?: listOf(), photoListConfig)
      } else {
        photos?.mapIndexed { index, link ->
          Available(link, index)
        }
      }
    } else {
      photos?.mapIndexed { index, link ->
        Available(link, index)
      }
    }
  }

  /**
   * With photosAfterExpiry at 0, a single NotAvailable entry replaces all photos and uses the
   * first one as its background. Otherwise that many photos stay Available, and one NotAvailable
   * entry follows if any photos remain. For example, 5 photos with a limit of 2 give indices 0 and
   * 1, then a placeholder on photos[2] whose title is formatted with 5 and text with 3.
   */
  private fun expiredPhotos(
    photos: List<String>,
    photoListConfig: PhotoListConfig,
  ): List<ReceiptLink> {
    val firstPhotoUrl = photos.firstOrNull() ?: ""
    val photosCount = photos.size
    val availablePhotos = photoListConfig.photosAfterExpiry
    return when (availablePhotos) {
      0 -> {
        listOf(
          NotAvailable(
            bgImageUrl = firstPhotoUrl,
            icon = photoListConfig.iconUrl,
            title = photoListConfig.itemText.format(photosCount),
            text = photoListConfig.text.format(photosCount),
            buttonText = photoListConfig.actionText,
            buttonIcon = photoListConfig.action,
            event = photoListConfig.clickEvent,
          ),
        )
      }
      else -> {
        val availablePhotos = photos.take(availablePhotos).mapIndexed { index, link ->
          Available(link, index)
        }
        val remainingPhotosCount = photos.size - availablePhotos.size
        if (remainingPhotosCount > 0) {
          val notAvailablePhoto = photos.getOrNull(availablePhotos.size) ?: ""
          availablePhotos.plus(
            NotAvailable(
              bgImageUrl = notAvailablePhoto,
              icon = photoListConfig.iconUrl,
              title = photoListConfig.itemText.format(photosCount),
              text = photoListConfig.text.format(remainingPhotosCount),
              buttonText = photoListConfig.actionText,
              buttonIcon = photoListConfig.action,
              event = photoListConfig.clickEvent,
            ),
          )
        } else {
          availablePhotos
        }
      }
    }
  }

  /**
   * Only the COLLAPSED case sets header and generalItem. items is a new ArrayList copy of the
   * sorted rows.
   */
  data class Result(
    val items: ArrayList<SelectableItem>,
    val isShowSelectButton: Boolean,
    val header: PaymentHeader?,
    val generalItem: GeneralItem?,
    val listType: ItemState,
  )
}
