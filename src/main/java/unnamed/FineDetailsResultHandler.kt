/*
 * Turns a clicked list item plus its argument Bundle into an action on a FineDetailsPresenter:
 * copying, dialogs, navigation, analytics events, header updates or coroutines launched on the
 * presenter's scope. The receiver is cast to FineDetailsPresenter on every call, so the handler
 * must be built with that presenter. Several branches read a Parcelable enum from the bundle after
 * setting the bundle's class loader, and fall back to a default when the value is absent or cannot
 * be unparceled. The function returns Unit on every path, including its early exits.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataArgs
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog
import ru.syredex.android.fines.details.FineDetailsPresenter
import ru.syredex.android.fines.details.LoadPhotosCoroutine
import ru.syredex.android.fines.details.info.InfoArgs
import ru.syredex.android.fines.details.info.InfoPresenter
import ru.syredex.android.fines.move.MoveArgs
import ru.syredex.android.fines.move.MoveToPaidUseCase
import ru.syredex.android.profile.top.ProfileSection

// Dispatches item clicks of the fine details screen to the bound presenter.
class FineDetailsResultHandler(private val receiver: Any?) : (Any, Bundle) -> Any? {
	override fun invoke(item: Any, bundle: Bundle): Any? {
		// The unchecked cast throws ClassCastException when receiver is null or of another type.
		val self = receiver as FineDetailsPresenter
		val notifier = self.fineInfoNotifier

		when (item) {
			is PromoItem -> {
				self.promoDataPresenter.handleWidgetAction(bundle, item)
			}

			is DateAndUinVO, is DescriptionVO -> {
				self.handleCopy(bundle)
			}

			is InfoRowVO -> {
				// Setting classLoader first lets the bundle resolve the enum class; a missing key
				// or a BadParcelableException both end in COPY.
				val type = try {
					bundle.classLoader = InfoRowVO.Action::class.java.classLoader
					BundleCompat.getParcelable(bundle, "extra_type", InfoRowVO.Action::class.java)
				}
				catch (e: BadParcelableException) {
					null
				} ?: InfoRowVO.Action.COPY
				when (type) {
					InfoRowVO.Action.COPY -> {
						self.handleCopy(bundle)
					}

					InfoRowVO.Action.CALL -> {
						val event = bundle.getInt("extra_event")
						val value = bundle.getString("extra_value", "")
						// getInt yields 0 when "extra_event" is absent, and 0 means no event is
						// tracked.
						if (event != 0) {
							notifier.resources.trackEventById(event)
						}
						// Example: "111,222" splits into two entries and opens the selection
						// dialog, while "111" gives one entry; an empty value splits into one
						// empty entry and reaches showPhoneDialog with an empty string.
						val list: List<String> = value.split("," )
						if (list.size == 1) {
							val phone: String = list.single()
							self.viewState.showPhoneDialog(phone)
						}
						else {
							self.viewState.showSelectPhoneDialog(list)
						}
					}
				}
			}

			is DocumentsVO -> {
				self.handleDocument(bundle)
			}

			is MoveToPaidVO -> {
				notifier.resources.trackFinesEvent(2131952017)
				// When no result is loaded yet, the event is still tracked but nothing is opened.
				val result = self.fineResult
				if (result != null) {
					when (result.type) {
						// A missing fine or order id is sent as 0L.
						DebtKind.FINE -> self.analytics.fineNavigator().navigateTo(MoveArgs(result.fine?.id ?: 0L, MoveToPaidUseCase.MoveType.FINE))
						DebtKind.ORDER -> self.analytics.fineNavigator().navigateTo(MoveArgs(result.order?.id ?: 0L, MoveToPaidUseCase.MoveType.ORDER))
					}
				}
			}

			is ErrorVO -> {
				// The reload runs in presenterScope, so it is bound to the presenter rather than
				// to this handler.
				self.presenterScope.launch { FineDetailsCacheLoader(self).load() }
			}

			is DisputeVo -> {
				val value = bundle.getString("extra_value")
				// Throws IllegalArgumentException for a missing link before any event is tracked
				// or preference written.
				requireNotNull(value)
				notifier.resources.trackEventById(2131952003)
				self.preferencesStore.putBoolean("pref_dispute_button_shown", true)
				self.analytics.navigator().openLink(value)
			}

			is HeaderLoadingData -> {
				// The height is stored first so updateProgressHeader runs after the presenter
				// holds the new value.
				self.headerHeight = bundle.getInt("extra_value")
				self.updateProgressHeader()
			}

			is PhotoItemVO -> {
				self.handleReceiptLink(item.photo)
			}

			is FullPhotoVO -> {
				self.handleReceiptLink(item.photo)
			}

			is MapVo -> {
				notifier.resources.trackFinesEvent(2131952015)
				val mapArgs = MapArgs(item.lat, item.lng, 16f, item.markerType)
				self.analytics.fineNavigator().navigateTo(mapArgs)
			}

			is LoadPhotosVo -> {
				notifier.resources.trackFinesEvent(2131952014)
				// getLong returns 0L when "extra_id" is absent.
				val id = bundle.getLong("extra_id")
				self.presenterScope.launch { LoadPhotosCoroutine(self, id, true).run() }
			}

			is InfoViewState -> {
				val section = try {
					bundle.classLoader = ItemAction::class.java.classLoader
					BundleCompat.getParcelable(bundle, "extra_value", ItemAction::class.java)
				}
				catch (e: BadParcelableException) {
					null
				}
				// A missing or unreadable action is handled as DOCUMENT.
				when (section ?: ItemAction.DOCUMENT) {
					ItemAction.DOCUMENT -> {
						self.handleDocument(bundle)
					}

					else -> {
						val type = try {
							bundle.classLoader = InfoPresenter.InfoType::class.java.classLoader
							BundleCompat.getParcelable(bundle, "extra_type", InfoPresenter.InfoType::class.java)
						}
						catch (e: BadParcelableException) {
							null
						} ?: InfoPresenter.InfoType.NONE
						val event = bundle.getInt("extra_event")

						// This return leaves invoke at once, so no event is sent and no screen
						// opens for NONE.
						if (type == InfoPresenter.InfoType.NONE) return Unit

						if (type == InfoPresenter.InfoType.FINE_OPEN_ORDER) {
							// The order id is converted with toLong; without a loaded result or
							// order id the click does nothing.
							val orderId = self.fineResult?.fineInfo?.orderId?.toLong() ?: return Unit
							self.analytics.fineNavigator().navigateTo(FineOpenArgs(orderId, DebtKind.ORDER))
							return Unit
						}

						var number: String? = null
						var date: String? = null
						// Number and date come from the fine when args.kind is FINE, otherwise
						// from the order's UIN and last paid status, formatted as day, month and
						// four-digit year.
						if (self.args.kind == DebtKind.FINE) {
							number = self.fineResult?.fine?.ordinanceNumber
							date = self.fineResult?.fine?.findActivePayStatus()?.date?.let {
								DateFormatter.formatDate(it, "dd.MM.yyyy")
							}
						}
						else {
							number = self.fineResult?.order?.uin
							date = self.fineResult?.order?.findLastPaidStatus()?.date?.let {
								DateFormatter.formatDate(it, "dd.MM.yyyy")
							}
						}

						// The status text is looked up from the bundle's event id, which is 0 when
						// "extra_event" is missing.
						notifier.resources.sendEvent(
							linkedMapOf(
								"category" to EventTracker.EventCategory.FINES.value,
								"status" to notifier.resourceProvider.getString(event)
							),
							2131952029
						)
						self.analytics.fineNavigator().navigateTo(InfoArgs(type, number, date, self.fineResult?.fine))
					}
				}
			}

			is ButtonVO -> {
				// Only a section offering a report (isReportEnabled with an itemType) opens it.
				val itemType = item.itemType?.takeIf { item.isReportEnabled } ?: return Unit
				notifier.showIncorrectDialog(itemType)
				val isPaidRoad = self.fineResult?.fine?.isPaidRoad() ?: false
				val args = IncorrectDataArgs(self.args.id, PaymentType.FINE, itemType, self.uin, isPaidRoad = isPaidRoad)
				self.viewState.showIncorrectDataDialog(args)
			}

			is HeaderVo3 -> {
				val section = try {
					bundle.classLoader = ItemAction::class.java.classLoader
					BundleCompat.getParcelable(bundle, "extra_type", ItemAction::class.java)
				}
				catch (e: BadParcelableException) {
					null
				}
				// A missing type is handled as PROFILE; actions not listed fall into the empty
				// branch.
				when (section ?: ItemAction.PROFILE) {
					ItemAction.PROFILE -> {
						val selectedId = bundle.getLong("extra_id")
						notifier.resources.trackEventById(2131951990)
						self.analytics.profileNavigator().openProfile(ProfileArgs(ProfileSection.TRANSPORT, selectedId))
					}

					ItemAction.HEADER_HEIGHT -> {
						self.headerHeight = bundle.getInt("extra_value")
						self.updateProgressHeader()
					}

					ItemAction.INCORRECT_DATA -> {
						// Unlike ButtonVO, this path needs no report flag and always uses the
						// HEADER item type.
						val itemType = IncorrectDataDialog.ItemType.HEADER
						notifier.showIncorrectDialog(itemType)
						val isPaidRoad = self.fineResult?.fine?.isPaidRoad() ?: false
						val args = IncorrectDataArgs(self.args.id, PaymentType.FINE, itemType, self.uin, isPaidRoad = isPaidRoad)
						self.viewState.showIncorrectDataDialog(args)
					}

					ItemAction.SUPPORT -> {
						notifier.resources.trackEventById(2131952027)
						self.supportPresenter.openSupport()
					}

					else -> {}
				}
			}

			is NotEnoughDataVO -> {
				notifier.resources.trackEventById(2131952019)
				val isPaidRoad = self.fineResult?.fine?.isPaidRoad() ?: false
				// The dialog arguments match the incorrect-data ones except that no item type is
				// passed.
				val args = TaxDataBundle(self.args.id, PaymentType.FINE, self.uin, isPaidRoad)
				self.viewState.showNotEnoughDataDialog(args)
			}
		}
		return Unit
	}
}
