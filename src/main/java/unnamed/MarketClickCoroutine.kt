/*
 * Reacts to a clicked market item by its type. A tooltip item passes info Args built from its
 * status and marketing tags to showError. An icon button toggles its tag in the shared
 * expanded-tags flow. An args event opens the URL stored in the bundle. Any other item type is
 * ignored.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import kotlinx.coroutines.flow.first
import ru.syredex.android.R
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter

suspend fun handleMarketClick(item: Any, presenter: MarketPresenter, args: Bundle) {
    val expandedTags = presenter.expandedTagsFlow
    when (item) {
        is IconTwoTextsItem -> {
            // Items without tooltip info produce nothing.
            val tooltipInfo = item.tooltipInfo ?: return

            val status = tooltipInfo.status
            val tags = tooltipInfo.tags

            presenter.viewState.showError(
                MarketOptionInfoContract.Args(
                    title = tooltipInfo.title,
                    detailsInfo = tooltipInfo.description,
                    status = TagVO(
                        title = status.text.text,
                        color = status.text.color?.let {
                            // Color.parseColor throws on a string it cannot parse, which becomes
                            // null so the colour falls back to black. For example "#FF0000" gives
                            // red, while "red-ish" gives Color.BLACK.
                            try { Color.parseColor(it) } catch (e: Exception) { null }
                        } ?: Color.BLACK,
                        backgroundColor = status.backgroundColor?.let {
                            // The background uses the same fallback but ends at transparent, so a
                            // missing or bad value draws no fill.
                            try { Color.parseColor(it) } catch (e: Exception) { null }
                        } ?: Color.TRANSPARENT,
                        imageSource = status.iconUrl?.let { ImageSource.NetworkImageSource(it) }
                    ),
                    marketingTags = ArrayList(tags.map { tag ->
                        TagVO(
                            title = tag.text.text,
                            color = tag.text.color?.let {
                                try { Color.parseColor(it) } catch (e: Exception) { null }
                            } ?: Color.BLACK,
                            backgroundColor = tag.backgroundColor?.let {
                                try { Color.parseColor(it) } catch (e: Exception) { null }
                            } ?: Color.TRANSPARENT,
                            imageSource = tag.iconUrl?.let { ImageSource.NetworkImageSource(it) }
                        )
                    }),
                    buttonText = presenter.strings.getString(R.string.rf_action_close)
                )
            )
        }
        is ItemButtonWithIconVO -> {
            // Toggles on a copy of the current set. With {a, b}, clicking b emits {a}, and
            // clicking c emits {a, b, c}.
            val set = expandedTags.first().toMutableSet()
            val tag = item.tagForClick
            if (set.contains(tag)) {
                set.remove(tag)
            } else {
                set.add(tag)
            }
            // Emits a read-only copy so collectors never hold the set that was mutated here.
            expandedTags.emit(set.toSet())
        }
        is ArgsEvent -> {
            // Without a string under "args_key", nothing opens.
            val url = args.getString("args_key") ?: return
            presenter.router.navigator().open(url)
        }
    }
}
