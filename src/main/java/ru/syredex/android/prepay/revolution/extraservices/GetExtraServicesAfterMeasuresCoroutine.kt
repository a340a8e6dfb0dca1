/*
 * Builds the extra-services screen items after the view has been measured. Services that have a
 * shortListPriority become cards, ordered by that priority. The repository picks a horizontal or
 * vertical layout for those cards. The cards are then wrapped with a title, and either a trailing
 * "all services" entry or a spacer. The result also reports whether any service belongs to the
 * sliding window.
 */
package ru.syredex.android.prepay.revolution.extraservices

import ru.syredex.android.R
import ru.syredex.android.common.entities.extraservice.ExtraService
import ru.syredex.android.common.entities.extraservice.ExtraServicesConfig
import ru.syredex.android.payment.usecase.ServiceInfo
import ru.syredex.android.prepay.revolution.extraservices.ExtraServicesLayout.SizeLimits

internal suspend fun ExtraServicesPresenter.getExtraServicesAfterMeasures(
	config: ExtraServicesConfig,
	selectedServiceInfos: List<ServiceInfo>,
	serviceInfos: List<ServiceInfo>,
	minHeight: Int,
	sizeLimits: SizeLimits,
): ExtraServicesPresenter.Result {
	val screenConfig = getConfigProvider().invoke()
	val extraTextConfigs = screenConfig?.extraTextConfigs

	// Null priorities are filtered out first, so the comparison sees only real values. The sort is
	// ascending: priorities 3 and 1 give the order 1, 3.
	val extraServices = config.extraServices.filter { extraService ->
		extraService.shortListPriority != null
	}.sortedWith(
		compareBy(ExtraService::shortListPriority)
	)
	// When no service qualifies, the function returns before any layout work or analytics. In that
	// case hasSlidingWindow is false even if some services have a priority.
	if (extraServices.isEmpty()) {
		return ExtraServicesPresenter.Result(
			items = emptyList(),
			hasSlidingWindow = false,
		)
	}

	val removeText = extraTextConfigs?.removeText ?: resources.getString(
		R.string.extra_service_remove_text_in_short_list
	)

	val displayParams = repository.resolveDisplayParams(
		minHeight = minHeight,
		itemCount = extraServices.size,
		sizeLimits = sizeLimits,
	)

	// A non-null priority places a service in the sliding window, and this list alone decides
	// hasSlidingWindow.
	val servicesForSlidingWindow = config.extraServices.filter { extraService ->
		extraService.priority != null
	}
	// Services of the sliding window that are not shown in the short list
	val allExtraServices = servicesForSlidingWindow - extraServices
	val extraServicesTitle = config.title ?: getConfigProvider().invoke()?.extraTextConfigs?.groupTitle ?: resources.getString(R.string.extra_service_title_default)
	// The description and the screen-opened event happen only when the sliding window holds
	// services beyond the short list.
	val extraServicesDescription = if (allExtraServices.isNotEmpty()) {
		eventTracker.onScreenOpened()
		resources.getString(R.string.extra_service_desc_default)
	} else null

	val titleVO = TitleItem(
		title = extraServicesTitle,
		description = extraServicesDescription,
	)

	val shortCardVOs = mutableListOf<Any>()

	extraServices.forEach { extraService ->
		val isServiceSelected = selectedServiceInfos.any { serviceInfo ->
			serviceInfo.id == extraService.id
		}
		// This is null when no ServiceInfo shares the id, and the first match wins if several do.
		val serviceInfo = serviceInfos.firstOrNull { serviceInfo ->
			serviceInfo.id == extraService.id
		}
		shortCardVOs += BindingHelper.createExtraServiceItem(
			extraService = extraService,
			isSelected = isServiceSelected,
			serviceInfo = serviceInfo,
			removeText = removeText,
			displayParams = displayParams,
		)
	}

	// The items count covers only the service cards, not the title or any trailing item.
	eventTracker.onOrientationChanged(
		orientation = if (displayParams.isForHorizontalList) AnalyticsTracker.Orientation.HORIZONTAL
		else AnalyticsTracker.Orientation.VERTICAL,
		itemsCount = shortCardVOs.size
	)

	val result =
		if (displayParams.isForHorizontalList) {

			// The number of remaining services picks the plural form used for the "all" entry.
			val allExtraServicesVO =
				if (allExtraServices.isNotEmpty()) AllExtraServicesVO(
					forAnyShortServicesString = resources.getPlural(
						R.plurals.extra_service_all_short_format,
						allExtraServices.size,
					),
					displayParams = displayParams
				) else {
					null
				}

			// The cards are copied so the "all" entry can be appended last without changing
			// shortCardVOs.
			val horizontalContentVOs = ArrayList(shortCardVOs).apply {
				if (allExtraServicesVO != null) add(allExtraServicesVO)
			}

			listOf(
				titleVO,
				ExtraServicesList(horizontalContentVOs),
			)
		} else {
			// In the vertical layout, the cards follow the title as separate items and a spacer
			// ends the list.
			listOf(
				titleVO,
				*shortCardVOs.toTypedArray(),
				SpacerItem(dimensionProvider.getDimension(R.dimen.space_sdefault), false),
			)
		}

	return ExtraServicesPresenter.Result(
		items = result,
		hasSlidingWindow = servicesForSlidingWindow.isNotEmpty(),
	)
}
