/*
 * Turns a loaded fine or order result into the flat, ordered list of view items for the details
 * screen, with each section made of spacer, header button and row objects typed as Any.
 * buildScreenItems is the entry point: a missing, blocked or failed result, or one without full
 * data, yields a loading header plus one more item, while a full result appends sections in a
 * fixed order: header card, documents, number and date, photos, map, law part, department rows,
 * order rows, incorrect-data button and status actions. The status rows inside the header come
 * from buildFineInfoItems or buildOrderInfoItems, which pass most cases on to FineInfoRowBuilder.
 * buildTitle is shared by the partial and full headers. Only buildStatusItems suspends, to read
 * one preference on the dispatcher returned by scope.io().
 */
package unnamed

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import kotlinx.coroutines.withContext
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.entities.Order
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog
import ru.syredex.android.fines.details.FineDetailsPresenter
import ru.syredex.android.fines.details.info.InfoPresenter
import unnamed.Preferences as PreferencesStore
import java.util.Calendar
import kotlin.math.abs

/**
 * Билдер списка элементов экрана детализации штрафа или постановления.
 */
class FineDetailsItemsBuilder(
    val context: ResourceFormatter,
    val colorResolver: Context,
    val itemFactory: FineInfoRowBuilder,
    val repository: PreferencesStore,
    val scope: DispatcherProvider
) {

    /**
     * Picks its shape from result.fineResult: null, Result2.Failure or Result2.Success. Only the
     * success branch with full data reads featureData, screenConfig, banners and photos. Resource
     * ids are passed through as given, and SpaceVO entries separate the sections.
     */
    suspend fun buildScreenItems(
        result: FineDetailsPresenter.InternalResult,
        args: FineOpenArgs
    ): List<Any> {

        // With no debt result yet, the screen shows an empty loading header followed by the shared
        // SingletonHolder.INSTANCE item.
        val debtsResult = result.fineResult
            ?: return listOf(HeaderLoadingData(null, null), SingletonHolder.INSTANCE)

        when (debtsResult) {
            is Result2.Failure -> {
                val e = debtsResult.error
                // A BlockedReason error gets the same result as a missing one, so no error message
                // is shown for it.
                when (e) {
                    is BlockedReason ->
                        return listOf(HeaderLoadingData(null, null), SingletonHolder.INSTANCE)
                    else -> {
                        val errorStatus = when (e) {
                            is ApiException -> e.error
                            else -> null
                        }
                        // The message from the server is preferred. When it is null, the fallback
                        // string depends on whether the error is an ApiException, so a
                        // network-level failure and an API failure without a message read
                        // differently.
                        val error = errorStatus?.errorMessage
                            ?: context.getString(if (e is ApiException) 2131951863 else 2131951849)
                        return listOf(
                            HeaderLoadingData(null, null),
                            ErrorVO(error)
                        )
                    }
                }
            }
            is Result2.Success -> {
                val fineResult = debtsResult.value
                val fine = fineResult.fine
                val order = fineResult.order

                // Partial data shows only the header title and the offence short description,
                // followed by the placeholder item, and returns before any feature or config data
                // is touched.
                if (!fineResult.isFullData) {
                    val title = buildTitle(fineResult.fineInfo)

                    val gisUin = fine?.getOffenceShortDescriptionOrDefault(context.getString(2131952670)) ?: ""
                    return listOf(
                        HeaderLoadingData(title, gisUin),
                        SingletonHolder.INSTANCE
                    )
                }

                val successFeature = result.featureData
                val fineDetailsScreenData = result.screenConfig
                val items = arrayListOf<Any>()

                val map = result.banners
                val fineInfoItems = arrayListOf<Any>()

                // Despite its name, uin holds the offence short description. An order with no fine
                // falls back to a different string than a fine does, and a missing fine gives an
                // empty string.
                val uin = when (fineResult.type) {
                    DebtKind.FINE -> fine?.getOffenceShortDescriptionOrDefault(context.getString(2131952670))
                        ?: ""
                    DebtKind.ORDER -> order?.fine?.getOffenceShortDescriptionOrDefault(context.getString(2131952670))
                        ?: context.getString(2131953048)
                }

                // True only when fineInfo reports is127Error and the isShow172Error feature flag
                // is on. A null fineInfo counts as false.
                val partialPaymentAvailable =
                    (fineResult.fineInfo?.is127Error ?: false) && successFeature.isShow172Error

                // debtAmount is taken from fineInfo.transportId and falls back to 0 when fineInfo
                // or the field is null.
                val debtAmount = fineResult.fineInfo?.transportId ?: 0L

                // For an additional accrual the header shows the original accrued amount, and in
                // any other case the currently payable amount. A missing fine or order gives 0.
                val amount = when (fineResult.type) {
                    DebtKind.FINE -> fine?.let {
                        if (it.fineStatus == "additionalAccrual") {
                            it.accrualOriginalAmount
                        } else {
                            it.getPayableAmount()
                        }
                    } ?: 0L
                    DebtKind.ORDER -> order?.let {
                        if (it.isAdditionalAccrual()) {
                            it.accrualOriginalAmount
                        } else {
                            it.payableAmount()
                        }
                    } ?: 0L
                }

                val term = context.getString(
                    if (fineResult.type == DebtKind.FINE) 2131952677 else 2131953057
                )

                // The discount triple is filled only for the FINE type with an active discount. A
                // null fullAmount becomes 0, and in every other case the result is (false, null,
                // null), so no discount amount is formatted below.
                val (hasDiscount, discountAmount, discountText) = fine
                    ?.takeIf { fineResult.type == DebtKind.FINE }
                    ?.takeIf { it.isDiscountActive() }
                    ?.let {
                        val discountInfo = it.discountInfo
                        Triple<Boolean, Long?, String?>(
                            true,
                            (discountInfo?.fullAmount ?: 0).toLong(),
                            discountInfo?.discountPercent
                        )
                    }
                    ?: Triple<Boolean, Long?, String?>(false, null, null)

                // cover is null when banners are absent, when no group has that id, or when the
                // group's items are empty.
                val cover = map?.firstOrNull { it.id == 10132 }?.items?.firstOrNull()

                val infoItems = when (fineResult.type) {
                    DebtKind.FINE -> buildFineInfoItems(fine, itemFactory)
                    DebtKind.ORDER -> buildOrderInfoItems(order, itemFactory)
                }
                // Элементы статуса разделяются разделителями, по краям — отступы
                val decoratedInfoItems = arrayListOf<Any>()
                decoratedInfoItems.add(SpaceVO(2131166557))
                for (infoItem in infoItems) {
                    decoratedInfoItems.add(infoItem)
                    decoratedInfoItems.add(BooleanFlag(false))
                }
                // After the loop the last entry is a BooleanFlag(false) separator, so removing it
                // leaves separators only between items. For example, two info items give space,
                // item, flag, item, space. If infoItems is empty, this call removes the opening
                // space instead, and the result is a single SpaceVO.
                decoratedInfoItems.removeAt(decoratedInfoItems.size - 1)
                decoratedInfoItems.add(SpaceVO(2131166557))

                // Non-null only for an additional accrual. It then holds the payable amount, which
                // feeds buttonText; otherwise buttonText stays null.
                val accrualAmount = when (fineResult.type) {
                    DebtKind.FINE -> fine?.takeIf { it.fineStatus == "additionalAccrual" }?.getPayableAmount()
                    DebtKind.ORDER -> order?.takeIf { it.isAdditionalAccrual() }?.payableAmount()
                }
                val buttonText = accrualAmount?.let { AppUtils.formatMoney(it, context, true) }

                // Only a fine whose status is movedToOrder gets true here; orders never do.
                val withoutTermContent = when (fineResult.type) {
                    DebtKind.FINE -> fine?.fineStatus == "movedToOrder"
                    DebtKind.ORDER -> false
                }

                // The header card takes the amounts that were formatted above with
                // AppUtils.formatMoney, plus the decorated status rows and the cover banner item.
                fineInfoItems.add(
                    HeaderVo3(
                        buildTitle(fineResult.fineInfo),
                        uin,
                        AppUtils.formatMoney(amount, context, true),
                        discountAmount?.let { AppUtils.formatMoney(it, context, true) },
                        hasDiscount,
                        discountText,
                        partialPaymentAvailable,
                        debtAmount,
                        decoratedInfoItems,
                        term,
                        buttonText,
                        withoutTermContent,
                        successFeature.isShowIncorrectButton,
                        cover
                    )
                )
                items.addAll(fineInfoItems)

                val calendarItems = arrayListOf<Any>()
                var documentsId = 0L
                var photosUin: String? = null
                var calendarUin: String? = null
                var showDocumentsButton = false
                var showCalendarButton = false
                // A fine can offer both a documents link (fileUrl) and a PDF link (finePdfUrl,
                // shown only when its feature flag is on), while an order offers only fileUrl.
                // Each URL is kept only when its button is shown, so DocumentsVO receives null for
                // a hidden link.
                when (fineResult.type) {
                    DebtKind.FINE -> if (fine != null) {
                        val calendarData = fine.finePdfUrl
                        val documentId = fine.fileUrl
                        documentsId = fine.id
                        showDocumentsButton = !documentId.isNullOrEmpty()
                        showCalendarButton = !calendarData.isNullOrEmpty() && successFeature.isShowPdfInfoDocument
                        photosUin = documentId.takeIf { showDocumentsButton }
                        calendarUin = calendarData.takeIf { showCalendarButton }
                    }
                    DebtKind.ORDER -> if (order != null) {
                        val documentId = order.fileUrl
                        documentsId = order.id
                        showDocumentsButton = !documentId.isNullOrEmpty()
                        photosUin = documentId.takeIf { showDocumentsButton }
                    }
                }
                // The whole documents block, with spacers, header button and DocumentsVO, is added
                // only when at least one link is present; otherwise nothing is added for it.
                if (showDocumentsButton || showCalendarButton) {
                    calendarItems.add(SpaceVO(2131166562))
                    calendarItems.add(ButtonVO(2131231057, 2131953699))
                    calendarItems.add(SpaceVO(2131166560))
                    calendarItems.add(DocumentsVO(documentsId, photosUin, calendarUin))
                    calendarItems.add(SpaceVO(2131166559))
                }
                items.addAll(calendarItems.toList())


                items.add(SpaceVO(2131166562))

                val number: String
                val status: String
                val numberDescription: String
                val dateTitleStringRes: Int
                // All four values are assigned in both branches, so they are definitely set before
                // DateAndUinVO is built.
                when (fineResult.type) {
                    DebtKind.FINE -> {
                        number = fine?.ordinanceNumber ?: ""
                        status = fine?.let {
                            // A null or zero offenceTime means there is no date.
                            // Calendar.getInstance() uses the device time zone. A time at exactly
                            // 00:00 is shown as a date only, while for example 14:30 adds ",
                            // HH:mm".
                            val violationDate = it.offenceTime
                                ?.takeIf { time -> time != 0L }
                                ?.let { time ->
                                    val calendar = Calendar.getInstance()
                                    calendar.timeInMillis = time
                                    if (calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0) {
                                        DateFormatter.format(time, "dd MMM yyyy")
                                    } else {
                                        DateFormatter.format(time, "dd MMM yyyy, HH:mm")
                                    }
                                }
                            // Paid-road fines use their own pair of strings: one formatted with
                            // the date, and a plain fallback when there is no date.
                            if (it.isPaidRoad()) {
                                violationDate?.let { date -> context.getFormattedArg(2131952599, date) }
                                    ?: context.getString(2131952669)
                            } else {
                                violationDate?.let { date -> context.getFormattedArg(2131952598, date) }
                                    ?: context.getString(2131952668)
                            }
                        } ?: context.getString(2131952668)
                        // When statementDate is present and non-zero, the date text and the number
                        // are combined through one format resource. Otherwise the description is
                        // just the number.
                        numberDescription = fine?.let {
                            val fsspDate = it.statementDate
                                ?.takeIf { time -> time != 0L }
                                ?.let { time -> DateFormatter.format(time, "dd MMM yyyy") }
                            fsspDate?.let { date ->
                                context.formatWithArgs(2131952595, context.getFormattedArg(2131952600, date), number)
                            }
                        } ?: number
                        dateTitleStringRes = 2131952002
                    }
                    DebtKind.ORDER -> {
                        number = order?.number ?: ""
                        // An order's status line is built from order.formatDate(). A missing order
                        // gets a fixed fallback string.
                        status = order?.let { context.getFormattedArg(2131952600, it.formatDate()) }
                            ?: context.getString(2131952676)
                        numberDescription = number
                        dateTitleStringRes = 2131952001
                    }
                }

                items.add(
                    DateAndUinVO(
                        number,
                        status,
                        numberDescription,
                        dateTitleStringRes
                    )
                )

                items.add(SpaceVO(2131166557))

                val scheme = result.photos

                val mapAndDriversList = mutableListOf<Any>()
                // Photos are hidden only when a fine exists, has no photos and the screen config
                // asks for it. With no fine at all, this block adds just the trailing spacer.
                val hidePhotos = fine != null && fine.photos.isNullOrEmpty() &&
                    fineDetailsScreenData?.isHidePhotos == true

                if (!hidePhotos) {
                    if (fine != null) {
                        val fineId = fine.id
                        val cameras = fine.photos

                        mapAndDriversList.add(
                            ButtonVO(
                                2131231061,
                                2131952625,
                                successFeature.isShowIncorrectButton,
                                IncorrectDataDialog.ItemType.PHOTOS_AND_MAP
                            )
                        )
                        mapAndDriversList.add(SpaceVO())

                        // A loaded photo result in result.photos takes priority. Otherwise URLs
                        // already on the fine count as complete, a fine that allows a photo
                        // request starts in NO_LOADING, and anything else gives a null state,
                        // which later shows only a text message.
                        val (photosState, imageUrls) = when {
                            scheme != null -> scheme.state to scheme.urls
                            !cameras.isNullOrEmpty() -> LoadingState.COMPLETE to cameras
                            fine.isPhotoRequestAllowed -> LoadingState.NO_LOADING to null
                            else -> null to null
                        }

                        if (photosState != null) {
                            val mapPhotosItems = mutableListOf<Any>()
                            val receiptLinks: List<ReceiptLink>?
                            if (photosState == LoadingState.COMPLETE && imageUrls != null) {
                                // For the FINE type this uses fine.createdTime. If the creation
                                // time is null, the current time is used, which starts the
                                // availability window now.
                                val uploadedAt = when (fineResult.type) {
                                    DebtKind.FINE -> fine.createdTime
                                    DebtKind.ORDER -> order?.createdTime
                                } ?: System.currentTimeMillis()

                                val photoListConfig = fineDetailsScreenData?.photoListConfig
                                val now = System.currentTimeMillis()

                                // Without a photo list config every URL is available, and each one
                                // is indexed by its position.
                                val links: List<ReceiptLink> = when {
                                    photoListConfig == null -> {
                                        imageUrls.mapIndexed { i, v ->
                                            ReceiptLink.Available(v, i)
                                        }
                                    }

                                    // В течение availableDays дней с загрузки доступны все фото
                                    now <= photoListConfig.photoAvailableDays * 86400 * 1000L + uploadedAt -> {
                                        imageUrls.mapIndexed { i, v ->
                                            ReceiptLink.Available(v, i)
                                        }
                                    }

                                    else -> {
                                        // After the window closes, only the first
                                        // photosAfterExpiry URLs stay available. For example, 5
                                        // URLs with a count of 2 give two Available items and one
                                        // NotAvailable item built on the third URL, with itemText
                                        // formatted with 5 and text with 3. A count that covers
                                        // every URL leaves no locked item. A count of 0 gives a
                                        // single NotAvailable item on the first URL that reports
                                        // the full count in both texts.
                                        photoListConfig.photosAfterExpiry.takeIf { it != 0 }
                                            ?.let { showCount ->
                                                val visibleItems =
                                                    imageUrls.take(showCount)
                                                        .mapIndexed { i, v ->
                                                            ReceiptLink.Available(
                                                                v,
                                                                i
                                                            )
                                                        }
                                                val hiddenItems =
                                                    imageUrls.size - showCount
                                                if (hiddenItems > 0) {
                                                    val photoUrl = imageUrls.getOrNull(showCount)
                                                    visibleItems + ReceiptLink.NotAvailable(
                                                        photoUrl ?: "",
                                                        photoListConfig.iconUrl,
                                                        String.format(
                                                            photoListConfig.itemText,
                                                            imageUrls.size
                                                        ),
                                                        String.format(
                                                            photoListConfig.text,
                                                            hiddenItems
                                                        ),
                                                        photoListConfig.actionText,
                                                        photoListConfig.action,
                                                        photoListConfig.clickEvent
                                                    )
                                                } else visibleItems
                                            }
                                            ?: listOf(
                                                ReceiptLink.NotAvailable(
                                                    imageUrls.firstOrNull() ?: "",
                                                    photoListConfig.iconUrl,
                                                    String.format(
                                                        photoListConfig.itemText,
                                                        imageUrls.size
                                                    ),
                                                    String.format(
                                                        photoListConfig.text,
                                                        imageUrls.size
                                                    ),
                                                    photoListConfig.actionText,
                                                    photoListConfig.action,
                                                    photoListConfig.clickEvent
                                                )
                                            )
                                    }
                                }

                                // A single link is shown as one full-width photo. Any other count,
                                // including zero, becomes a leading spacer followed by a photo
                                // item and a spacer for each link.
                                if (links.size == 1) {
                                    mapPhotosItems.add(FullPhotoVO(links[0]))
                                } else {
                                    mapPhotosItems.add(SpaceVO(2131165279))
                                    for (link in links) {
                                        mapPhotosItems.add(PhotoItemVO(link))
                                        mapPhotosItems.add(SpaceVO(2131166560))
                                    }
                                }
                                receiptLinks = links
                            } else {
                                // Any state other than COMPLETE with URLs shows the load control
                                // for this fine id, and receiptLinks is null.
                                mapPhotosItems.add(LoadPhotosVo(fineId, photosState))
                                receiptLinks = null
                            }
                            mapAndDriversList.add(
                                MapAndPhotosVO(
                                    fineId,
                                    mapPhotosItems,
                                    photosState,
                                    receiptLinks
                                )
                            )
                        } else {
                            // No photo state at all shows only a text message, whose wording
                            // depends on isPaidRoad().
                            mapAndDriversList.add(
                                TextVo(
                                    context.getString(
                                        if (fine.isPaidRoad()) 2131952612 else 2131952611
                                    )
                                )
                            )
                        }
                    }
                    mapAndDriversList.add(SpaceVO())
                }
                items.addAll(mapAndDriversList.toList())

                // The map section needs at least coordinates or a non-empty address. An empty
                // offenceLocation is treated as absent, and each present part gets its own spacer
                // and item under one header button.
                val maps = mutableListOf<Any>()
                if (fine != null) {
                    val locationData = fine.getCoordinates()
                    val address: String? = fine.offenceLocation.orEmpty().ifEmpty { null }

                    if (locationData != null || address != null) {
                        // Paid-road fines use a different section title.
                        val title = if (fine.isPaidRoad()) {
                            2131952623
                        } else {
                            2131952622
                        }

                        maps.add(
                            ButtonVO(
                                2131231120,
                                title,
                                successFeature.isShowIncorrectButton,
                                IncorrectDataDialog.ItemType.PHOTOS_AND_MAP
                            )
                        )
                        if (locationData != null) {
                            maps.add(SpaceVO())
                            maps.add(
                                MapVo(
                                    locationData.first.toDouble(),
                                    locationData.second.toDouble(),
                                    MapMode.CAMERA
                                )
                            )
                        }
                        if (address != null) {
                            maps.add(SpaceVO())
                            maps.add(TextVo(address))
                        }
                    }
                }
                items.addAll(maps.toList())

                val lawPartItems = mutableListOf<Any>()
                if (fine != null) {
                    val law = fine.offenceDesc
                    val lawPart = fine.offenceType
                    // The law part is shown only when both offenceDesc and offenceType are
                    // non-blank; if either one is missing, the section is left out.
                    if (!lawPart.isNullOrBlank() && !law.isNullOrBlank()) {
                        lawPartItems.add(SpaceVO(2131166557))
                        lawPartItems.add(
                            ButtonVO(
                                2131231083,
                                2131952621,
                                successFeature.isShowIncorrectButton,
                                IncorrectDataDialog.ItemType.LAW_PART
                            )
                        )
                        lawPartItems.add(DescriptionVO(law, lawPart))
                    }
                }
                items.addAll(lawPartItems.toList())
                val fssp = mutableListOf<Any>()
                // This section is built for any fine, not only FSSP ones. Only the title resource
                // switches on isPaidRoad(). Rows appear in this order: number, date, subject, phone,
                // enforcement number, department. Blank optional values are skipped.
                val fsspData = fineResult.fine

                if (fsspData != null) {
                    val lawDepartment = fsspData.gibddPlace
                    val executiveProduction = fsspData.gibddInn
                    val subjectOfEnforcement = fsspData.gibddName
                    val bailiffPhone = fsspData.gibddPhone

                    fssp.add(SpaceVO())

                    fssp.add(
                        ButtonVO(
                            2131231177,
                            if (fsspData.isPaidRoad()) 2131952626 else 2131952619,
                            itemType = null
                        )
                    )

                    fssp.add(
                        InfoRowVO(
                            2131952671,
                            fsspData.ordinanceNumber,
                            2131952002
                        )
                    )

                    // A null or zero statementDate adds no date row.
                    fsspData.statementDate?.takeIf { it != 0L }?.let {
                        fssp.add(
                            InfoRowVO(
                                2131952675,
                                DateFormatter.format(
                                    it.toLong(),
                                    "dd.MM.yyyy"
                                )
                            )
                        )
                    }

                    if (!subjectOfEnforcement.isNullOrBlank()) {
                        fssp.add(
                            InfoRowVO(
                                2131952620,
                                subjectOfEnforcement,
                                2131951996
                            )
                        )
                    }

                    if (!bailiffPhone.isNullOrBlank()) {
                        fssp.add(
                            InfoRowVO(
                                2131952631,
                                bailiffPhone,
                                2131951992,
                                InfoRowVO.Action.CALL
                            )
                        )
                    }

                    if (!executiveProduction.isNullOrBlank()) {
                        fssp.add(
                            InfoRowVO(
                                2131952629,
                                executiveProduction,
                                2131951995
                            )
                        )
                    }

                    if (!lawDepartment.isNullOrBlank()) {
                        fssp.add(
                            InfoRowVO(
                                2131952630,
                                lawDepartment,
                                2131951997
                            )
                        )
                    }
                }
                items.addAll(fssp.toList())


                // buildOrderItems returns an empty list for fines, so it adds order rows only for
                // the ORDER type.
                items.addAll(buildOrderItems(fineResult))

                val buttons = mutableListOf<Any>()

                // The incorrect-data item appears only when the feature flag is on. Paid-road
                // fines get their own label.
                if (successFeature.isShowIncorrectButton) {
                    val buttonString = if (fine?.isPaidRoad() == true) 2131952615 else 2131952614
                    buttons.add(NotEnoughDataVO(buttonString))
                }

                items.addAll(buttons.toList())

                // Status and action items always close the list on the full-data path.
                items.addAll(buildStatusItems(fineResult, successFeature, args))

                return items.toList()
            }
        }
    }

    /**
     * Returns one of three tails. An unpaid debt that is not marked by the user and not opened
     * from prepay gets action items. A prepay opening gets a small closing spacer. Any other case
     * gets the default closing spacer. For example, a paid fine opened normally returns just
     * SpaceVO(2131166557).
     */
    suspend fun buildStatusItems(
        fineResult: FineRepository.FineResult,
        feature: FineDetailsPresenter.FeatureData,
        args: FineOpenArgs
    ): List<Any> {
        val items = arrayListOf<Any>()

        // Read from deletedByUser and passed to MoveToPaidVO as its first argument.
        val alreadyAddedVisits = when (fineResult.type) {
            DebtKind.FINE -> fineResult.fine?.deletedByUser == true
            DebtKind.ORDER -> fineResult.order?.deletedByUser == true
        }

        val notPaidOrClosed = when (fineResult.type) {
            // A missing fine or order counts as unpaid.
            DebtKind.FINE -> fineResult.fine?.isUnpaid() ?: true
            DebtKind.ORDER -> fineResult.order?.isUnpaid() ?: true
        }

        if (notPaidOrClosed) {
            val isMarkedPaid = when (fineResult.type) {
                DebtKind.FINE -> fineResult.fine?.deletedByUser ?: false
                DebtKind.ORDER -> fineResult.order?.deletedByUser ?: false
            }

            if (!isMarkedPaid && !args.isFromPrepay) {
                // The extra leading spacer is added only when the incorrect-data button is hidden.
                if (!feature.isShowIncorrectButton) {
                    items.add(SpaceVO(2131166561))
                }
                // The dispute item needs three things: the feature flag, the FINE type and a
                // non-null disputeUrl.
                if (feature.isShowDisputeUrl && fineResult.type == DebtKind.FINE && fineResult.fine?.disputeUrl != null) {
                    // The preference read runs on the dispatcher returned by scope.io(), which is
                    // why this method suspends.
                    val isAvailable = withContext(scope.io()) {
                        repository.getBoolean("pref_dispute_button_shown")
                    }

                    // The URL is read again from fineResult, and an empty string is the fallback
                    // if it is null.
                    items.add(DisputeVo(isAvailable, fineResult.fine?.disputeUrl ?: ""))
                }

                // The move-to-paid item and its spacer end this branch, so the prepay and default
                // tails below are not added.
                items.add(MoveToPaidVO(alreadyAddedVisits, fineResult.type))
                items.add(SpaceVO(2131165432))
                return items
            }
        }
        if (args.isFromPrepay) {
            items.add(SpaceVO(2131165432))
            return items
        }
        items.add(SpaceVO(2131166557))
        return items
    }

    /**
     * Returns null for null info. Otherwise the title is picked by priority: vehicle plus
     * certificate, vehicle only, certificate, license, payer name, and finally an empty string.
     */
    fun buildTitle(info: FineRepository.FineInfo?): SpannableStringBuilder? {
        // The separator is the first character of a string resource, and it is matched against the
        // formatted title.
        val slash = context.getString(2131952632).first()

        return info?.let {
            val vehicleNumber = info.vehicleNumber
            val certificateNumber = info.stsNumber
            val licenseNumber = info.dlNumber
            val payerName = info.displayName
            val title = when {
                vehicleNumber != null && certificateNumber != null ->
                    context.formatWithArgs(
                        2131952635,
                        certificateNumber,
                        AppUtils.normalizeVehicleNumber(vehicleNumber)
                    )

                vehicleNumber != null -> context.getFormattedArg(
                    2131952637,
                    AppUtils.normalizeVehicleNumber(vehicleNumber)
                )

                certificateNumber != null -> context.getFormattedArg(
                    2131952634,
                    certificateNumber
                )

                licenseNumber != null -> context.getFormattedArg(2131952633, licenseNumber)

                payerName != null -> context.getFormattedArg(2131952636, payerName)
                else -> ""
            }

            // indexOf already returns -1 when the character is absent, so the fallback gives the
            // same value. Only the first occurrence is colored.
            val slashIndex =
                title.indexOf(slash).takeIf { it >= 0 } ?: -1

            SpannableStringBuilder(title).apply {
                if (slashIndex != -1) {
                    setSpan(
                        ForegroundColorSpan(colorResolver.getColor(2131099689)),
                        slashIndex, slashIndex + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: a user-deleted fine, then a linked order, then the status. Only
     * closed, paid and additionalAccrual statuses reach the progress-based rows at the end, and an
     * unknown status or a null fine yields an empty list.
     */
    private fun buildFineInfoItems(
        fine: Fine?,
        itemFactory: FineInfoRowBuilder
    ): List<Any> = buildList<Any> {
        fine ?: return@buildList
        // Strings and plurals for the status rows are resolved through the row builder's context.
        val appContext = itemFactory.context

        // A fine deleted by the user shows only the deletion row. Its date is formatted when
        // deletedDate is present and left null otherwise.
        if (fine.deletedByUser) {
            val processedDate = fine.deletedDate?.let {
                DateFormatter.format(
                    it.toLong(),
                    "yyyy-MM-dd HH:mm:ss"
                )
            }
            add(
                InfoViewState(
                    InfoPresenter.InfoType.NONE,
                    2131952644,
                    processedDate,
                    2131952051,
                    2131230982,
                    2131099690
                )
            )
            return@buildList
        }

        // A fine that has an orderId shows a single open-order row, whatever its status is.
        if (fine.orderId != null) {
            val description = appContext.getString(2131952647)
            add(
                InfoViewState(
                    InfoPresenter.InfoType.FINE_OPEN_ORDER,
                    2131952646,
                    description,
                    2131952053,
                    2131231095,
                    2131099691
                )
            )
            return@buildList
        }
        when (fine.fineStatus) {
            "movedToOrder" -> return@buildList
            "in_progress" -> {
                add(
                    InfoViewState(
                        InfoPresenter.InfoType.FINE_IN_PROGRESS,
                        2131952645,
                        null,
                        2131952052,
                        2131231058,
                        2131099681
                    )
                )
                return@buildList
            }

            "closed", "paid", "additionalAccrual" -> {}

            "notpaid" -> {
                // The partial-payment flag switches the type, text, icon and background of each
                // unpaid row below.
                val isPartialPaymentAvailable = fine.isPartiallyPaid()
                val hasDiscount = fine.isDiscountActive()

                if (hasDiscount) {
                    val type = if (isPartialPaymentAvailable) {
                        InfoPresenter.InfoType.FINE_PARTIAL
                    } else {
                        InfoPresenter.InfoType.FINE_NOT_PAID
                    }
                    val statusText = if (isPartialPaymentAvailable) 2131952655 else 2131952603
                    val textIcon = if (isPartialPaymentAvailable) 2131231060 else 2131231059
                    val containerBackground = if (isPartialPaymentAvailable) 2131099700 else 2131099688

                    // A missing or unparsed discount end date becomes 0, which always falls into
                    // the short-term text below.
                    val discountDate = fine.discountInfo?.discountUntil?.let {
                        DateFormatter.parse(it)
                    } ?: 0L

                    // The dated text is used only when more than one day (86,400,000 ms) remains.
                    // For example, a discount ending in two days gives about 172,800,000 ms and
                    // shows "dd MMM", while 12 hours or a past date gives the undated text.
                    val description = if (discountDate - System.currentTimeMillis() > 86400000L) {
                        appContext.getString(
                            2131952601,
                            DateFormatter.format(discountDate, "dd MMM")
                        )
                    } else {
                        appContext.getString(2131952602)
                    }

                    add(
                        InfoViewState(
                            type,
                            statusText,
                            description,
                            2131952054,
                            textIcon,
                            containerBackground
                        )
                    )
                    return@buildList
                }

                val isOverdue = fine.isOverdue
                if (isOverdue) {
                    // daysLeftToPay is negative or zero when overdue, so abs() gives a positive
                    // count. For example, -3 becomes 3 and is used for both the plural choice and
                    // its argument, while 0 leaves the description null.
                    val days = abs(fine.daysLeftToPay)
                    val daysOverdue = if (days > 0) {
                        appContext.getString(
                            2131952616,
                            appContext.resources.getQuantityString(
                                2131820544,
                                days,
                                days
                            )
                        )
                    } else null
                    val type = if (isPartialPaymentAvailable) {
                        InfoPresenter.InfoType.FINE_PARTIAL
                    } else {
                        InfoPresenter.InfoType.FINE_OVERDUE
                    }
                    val statusText = if (isPartialPaymentAvailable) {
                        2131952655
                    } else {
                        2131952649
                    }
                    val textIcon = if (isPartialPaymentAvailable) 2131231060 else 2131231171
                    val containerBackground = if (isPartialPaymentAvailable) 2131099700 else 2131099695

                    // Three more resource ids, each chosen by the partial flag, are passed as the
                    // named amount, discount and total arguments. The non-overdue branches do not
                    // set them.
                    val amount = if (isPartialPaymentAvailable) 2131099681 else 2131099695
                    val discount = if (isPartialPaymentAvailable) 2131099687 else 2131099695
                    val total = if (isPartialPaymentAvailable) 2131099695 else 2131099690

                    add(
                        InfoViewState(
                            type,
                            statusText,
                            daysOverdue,
                            2131952054,
                            textIcon,
                            containerBackground,
                            amount = amount,
                            discount = discount,
                            total = total
                        )
                    )
                    return@buildList
                }

                val days = fine.daysLeftToPay
                val type = if (isPartialPaymentAvailable) {
                    InfoPresenter.InfoType.FINE_PARTIAL
                } else {
                    InfoPresenter.InfoType.FINE_NOT_PAID
                }
                val statusText = if (isPartialPaymentAvailable) {
                    2131952655
                } else {
                    2131952648
                }
                // The days-left text appears only for a positive count; zero or a negative value
                // gives no description.
                val daysLeft = if (days > 0) {
                    appContext.getString(
                        2131952606,
                        appContext.resources.getQuantityString(
                            2131820544,
                            days,
                            days
                        )
                    )
                } else null
                val textIcon = if (isPartialPaymentAvailable) 2131231060 else 2131231171
                val containerBackground = if (isPartialPaymentAvailable) 2131099700 else 2131099690

                add(
                    InfoViewState(
                        type,
                        statusText,
                        daysLeft,
                        2131952054,
                        textIcon,
                        containerBackground
                    )
                )
                return@buildList
            }

            else -> return@buildList
        }

        // Progress entries are sorted by PayStatusComparator, and the first two become isPaid and
        // isNotPaid. With fewer than two entries, the missing ones are null.
        val (isPaid, isNotPaid) = fine.progress.sortedWith(PayStatusComparator())
            .let { payStatuses ->
                payStatuses.getOrNull(0) to payStatuses.getOrNull(1)
            }

        val documentId = fine.fileUrl

        // An additional accrual uses the simpler status builder, without a document or a
        // paid-elsewhere flag.
        if (fine.fineStatus == "additionalAccrual") {
            addAll(
                itemFactory.buildStatusItems(
                    fine.id,
                    DebtKind.FINE,
                    isPaid,
                    isNotPaid
                )
            )
            return@buildList
        }

        if (fine.isClosedByUser) {
            add(FineInfoRowBuilder.createClosedByUserInfo())
            return@buildList
        }
        // A fineStatusRule of "110" replaces the generic rows with a single statute-of-limitations
        // row.
        if (fine.fineStatusRule == "110") {
            add(
                InfoViewState(
                    InfoPresenter.InfoType.FINE_STATUTE_OF_LIMITATIONS,
                    2131952672,
                    null,
                    2131952049,
                    2131231170,
                    2131099688
                )
            )
            return@buildList
        }

        // The default case hands the document URL, raw status and paid-elsewhere flag to the row
        // builder.
        addAll(
            itemFactory.buildStatusItemsWithFlag(
                fine.id,
                DebtKind.FINE,
                documentId,
                fine.fineStatus,
                isPaid,
                isNotPaid,
                fine.isPaidAnotherWhere
            )
        )
    }

    /**
     * Works like the fine version but without the linked-order step. An in_progress order reuses
     * the fine's in-progress row type, and an unknown status or a null order gives an empty list.
     */
    private fun buildOrderInfoItems(
        order: Order?,
        itemFactory: FineInfoRowBuilder
    ): List<Any> = buildList<Any> {
        order ?: return@buildList

        if (order.deletedByUser) {
            val processedDate = order.deletedDate?.let {
                DateFormatter.format(
                    it.toLong(),
                    "yyyy-MM-dd HH:mm:ss"
                )
            }
            add(
                InfoViewState(
                    InfoPresenter.InfoType.NONE,
                    2131952644,
                    processedDate,
                    2131952051,
                    2131230982,
                    2131099690
                )
            )
            return@buildList
        }

        when (order.status) {
            "closed" -> {}
            "notpaid" -> {
                // An unpaid order shows one fixed row, with no days count or discount handling.
                add(
                    InfoViewState(
                        InfoPresenter.InfoType.ORDER_NOT_PAID,
                        2131953053,
                        null,
                        2131952054,
                        2131231171,
                        2131099690
                    )
                )
                return@buildList
            }

            "in_progress" -> {
                add(
                    InfoViewState(
                        InfoPresenter.InfoType.FINE_IN_PROGRESS,
                        2131952645,
                        null,
                        2131952052,
                        2131231058,
                        2131099681
                    )
                )
                return@buildList
            }

            "paid", "additionalAccrual" -> {}

            else -> return@buildList
        }


        // Same pairing as for fines.
        val (isPaid, isNotPaid) = order.progress
            .sortedWith(PayStatusComparator()).let { payStatuses ->
                payStatuses.getOrNull(0) to payStatuses.getOrNull(1)
            }

        val documentId = order.fileUrl

        // An additional accrual is checked before closedByUser, so an accrued order that is also
        // closed by the user still gets accrual rows.
        when {
            order.isAdditionalAccrual() -> {
                addAll(
                    itemFactory.buildStatusItems(
                        order.id,
                        DebtKind.ORDER,
                        isPaid,
                        isNotPaid
                    )
                )
            }

            order.closedByUser -> add(FineInfoRowBuilder.createClosedByUserInfo())
            else -> addAll(
                itemFactory.buildStatusItemsWithFlag(
                    order.id,
                    DebtKind.ORDER,
                    documentId,
                    order.status,
                    isPaid,
                    isNotPaid,
                    order.isPaidAnotherWhere
                )
            )
        }
    }

    companion object {
        /**
         * Sits in the companion object, so it can be called without an instance; it reads only
         * fineResult.
         */
        fun buildOrderItems(fineResult: FineRepository.FineResult): List<Any> {
            val items = ArrayList<Any>()
            if (fineResult.type != DebtKind.ORDER)
                return items
            // The spacer and header button are added before the null check, so an ORDER result
            // without an order returns just these two items.
            items.add(SpaceVO(2131166560))
            items.add(
                ButtonVO(
                    2131231082,
                    2131952624,
                    false,
                    null
                )
            )

            val order = fineResult.order ?: return items

            val inn = order.inn
            val orderNumber = order.uin
            val phone = order.departmentPhone
            val person = order.person

            // The uin row is skipped when blank. The order number row below is always added.
            if (!orderNumber.isBlank()) {
                items.add(
                    InfoRowVO(
                        2131953049,
                        orderNumber,
                        2131951999
                    )
                )
            }
            // The date row is always present and formatted as dd.MM.yyyy.
            items.add(
                InfoRowVO(
                    2131952675,
                    DateFormatter.format(
                        order.date,
                        "dd.MM.yyyy"
                    )
                )
            )
            // The person row depends on person's string form being non-blank.
            if (!person.toString().isBlank()) {
                items.add(
                    InfoRowVO(
                        2131953050,
                        person.toString(),
                        2131952000
                    )
                )
            }
            if (!inn.isNullOrBlank()) {
                items.add(
                    InfoRowVO(
                        2131953047,
                        inn,
                        2131951998
                    )
                )
            }
            items.add(InfoRowVO(2131953054, order.number, 2131952001))
            // A non-blank department phone gets a row with the CALL action.
            if (!phone.isBlank()) {
                items.add(
                    InfoRowVO(
                        2131953051,
                        phone,
                        2131951993,
                        InfoRowVO.Action.CALL
                    )
                )
            }
            return items
        }
    }
}
