/*
 * Binds an extra-service item into a card: title, description, selected price, buttons, sizing and
 * a variant-dependent set of icons, option rows and tag. bindWidget drives everything, handing off
 * to bindRows and bindRow for up to three options, bindTag for the status tag and loadImage for
 * icons, while click listeners pass the item to itemActions. Image loads are queued through Coil,
 * and only a failed load changes the view, by hiding it. Margins come from three lazily read
 * dimension resources kept for the life of the holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import coil.imageLoader
import unnamed.ErrorResult
import coil.request.ImageRequest
import unnamed.SuccessResult
import ru.syredex.android.R
import ru.syredex.android.feed.widget.marketscreen.TagWidget
import ru.syredex.android.prepay.revolution.extraservices.ExtraServicesLayout.DisplayVariant

internal class ExtraServicesHolder(
    rootGroup: ViewGroup
) : BaseViewHolder<ExtraServiceVo, ExtraServicesBinding>(rootGroup) {

    /**
     * Resolved on first use and then cached for this holder, so repeated binds do not read
     * resources again.
     */
    private val fullWidthMargin = lazy {
        rootGroup.resources.getDimensionPixelSize(R.dimen.revolution_extra_services_md_horizontal_margin)
    }
    private val compactMargin = lazy {
        rootGroup.resources.getDimensionPixelSize(R.dimen.revolution_extra_services_poster_horizontal_margin)
    }
    private val expandedMargin = lazy {
        rootGroup.resources.getDimensionPixelSize(R.dimen.revolution_extra_services_option_background_margin)
    }

    override fun createBinding(rootGroup: ViewGroup): ExtraServicesBinding {
        return ExtraServicesBinding.inflate(LayoutInflater.from(context), rootGroup, false)
    }

    /**
     * The strike-through is applied once, when the view is created, so binds do not need to repeat
     * it.
     */
    override fun createView(rootGroup: ViewGroup): View {
        binding.oldPrice.strikeThrough()
        return super.createView(rootGroup)
    }

    override fun bindWidget(item: ExtraServiceVo) = with(binding) {
        title.text = item.title
        shortDescription.text = item.shortDescription

        val status = item.status
        val iconUrl = item.iconUrl
        val isAdded = item.isAdded
        val displayParams = item.displayParams

        // Only the first selected option sets the prices; when none is selected, the price views
        // and their margin keep whatever they held before.
        val selectedOption = item.options.find { it.isSelected }
        if (selectedOption != null) {
            val newPrice = selectedOption.newPrice
            val oldPrice = selectedOption.oldPrice

            binding.newPrice.text = newPrice.formatRubles(context)
            binding.oldPrice.setTextOrHide(oldPrice?.formatRubles(context))

            binding.newPrice.updateLayoutParams<MarginLayoutParams> {
                // A top margin appears only when an old price is shown: an old price present gives
                // the md margin dimension, and none gives 0.
                val marginTop = if (oldPrice == null) {
                    0
                } else {
                    context.resources.getDimensionPixelSize(R.dimen.revolution_extra_services_md_horizontal_margin)
                }
                updateMargins(top = marginTop)
            }
        }

        val backgroundRes = if (isAdded) {
            R.drawable.bg_shape_button_tertiary
        } else {
            R.drawable.bg_shape_button_primary
        }

        container.setBackgroundResource(backgroundRes)

        val primaryButtonTextColor = R.color.brand_primary_60
        val secondaryButtonTextColor = R.color.white

        textButton.text = item.textButton

        textButton.setOnClickListener { itemActions.onTextButtonClick(item) }

        // Added items get white text on a brand_primary_60 tint; items not yet added swap the pair
        // to brand_primary_60 text on white.
        val (buttonTextColor, buttonBackgroundColor) = if (isAdded) {
            secondaryButtonTextColor to primaryButtonTextColor
        } else {
            primaryButtonTextColor to secondaryButtonTextColor
        }

        textButton.setTextColorRes(buttonTextColor)
        textButton.setBackgroundTintRes(buttonBackgroundColor)

        actionButton.setOnClickListener { itemActions.onButtonClick(item) }

        closeButton.setOnClickListener { itemActions.onCloseClick(item) }
        infoButton.setOnClickListener { itemActions.onInfoClick(item) }

        // Horizontal lists use the wider margin and either the given width or wrap content; other
        // lists fill the parent between compact margins.
        container.updateLayoutParams<MarginLayoutParams> {
            if (displayParams.forHorizontalList) {
                updateMargins(left = fullWidthMargin.value, right = fullWidthMargin.value)
                width = displayParams.width ?: WRAP_CONTENT
            } else {
                updateMargins(left = compactMargin.value, right = compactMargin.value)
                width = MATCH_PARENT
            }
        }

        content.updateLayoutParams<MarginLayoutParams> {
            width = if (displayParams.forHorizontalList) WRAP_CONTENT else MATCH_PARENT
        }

        // Outside horizontal lists the minimum height is reduced by the md margin, e.g. minHeight
        // 300 px with a 16 px dimension gives 284 px.
        container.minHeight = if (displayParams.forHorizontalList) {
            displayParams.minHeight
        } else {
            displayParams.minHeight - context.resources.getDimensionPixelSize(R.dimen.revolution_extra_services_md_horizontal_margin)
        }

        // SHORT keeps only the info button among these views; FULL and MEDIUM each show their own
        // icon plus the close button, tag, description and divider.
        fullIcon.isVisible = displayParams.displayVariant == DisplayVariant.FULL
        mediumIcon.isVisible = displayParams.displayVariant == DisplayVariant.MEDIUM
        infoButton.isVisible = displayParams.displayVariant == DisplayVariant.SHORT
        closeButton.isVisible = displayParams.displayVariant != DisplayVariant.SHORT
        tagIcon.isVisible = displayParams.displayVariant != DisplayVariant.SHORT
        shortDescription.isVisible = displayParams.displayVariant != DisplayVariant.SHORT
        tagText.isVisible = displayParams.displayVariant != DisplayVariant.SHORT
        divider.isVisible = displayParams.displayVariant != DisplayVariant.SHORT

        // SHORT hides all three option rows and loads no images; MEDIUM and FULL load their icon,
        // fill the rows and bind the status tag.
        when (displayParams.displayVariant) {
            DisplayVariant.SHORT -> {
                option1.root.isGone = true
                option2.root.isGone = true
                option3.root.isGone = true
            }
            DisplayVariant.MEDIUM -> {
                mediumIcon.loadImage(iconUrl)
                bindRows(item)
                bindTag(status)
            }
            DisplayVariant.FULL -> {
                // Only FULL sets this extra left margin on the first option row.
                option1.root.updateLayoutParams<MarginLayoutParams> {
                    updateMargins(left = expandedMargin.value)
                }

                fullIcon.loadImage(iconUrl)
                bindRows(item)
                bindTag(status)
            }
        }
    }

    /**
     * With an icon URL the icon is queued for loading and is hidden by TagImageLoadListener if the
     * load fails; without one it is hidden at once. The tag text is bound either way.
     */
    private fun ExtraServicesBinding.bindTag(tag: TagWidget) {
        val iconUrl = tag.iconUrl
        if (iconUrl != null) {
            val imageLoader = tagIcon.context.imageLoader
            val request = ImageRequest.Builder(tagIcon.context).apply {
                data(iconUrl)
                target(tagIcon)
                listener(TagImageLoadListener(this@bindTag))
            }.build()

            imageLoader.enqueue(request)
        } else {
            tagIcon.isGone = true
        }

        tagText.bindText(tag.text)
    }

    /**
     * Maps the first three options to the three rows by position; a missing option hides its row,
     * and options past the third are not shown, e.g. two options leave option3 gone.
     */
    private fun ExtraServicesBinding.bindRows(item: ExtraServiceVo) {
        bindRow(item, option1, item.options.firstOrNull())
        bindRow(item, option2, item.options.getOrNull(1))
        bindRow(item, option3, item.options.getOrNull(2))
    }

    /**
     * Queues an asynchronous load into this view; success and cancel change nothing, while an
     * error hides the view.
     */
    private fun ImageView.loadImage(url: String) {
        val imageLoader = context.imageLoader
        val request = ImageRequest.Builder(context).apply {
            data(url)
            target(this@loadImage as ImageView)
            listener(object : ImageRequest.Listener {

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                }

                override fun onError(request: ImageRequest, e: ErrorResult) {
                    isGone = true
                }

                override fun onCancel(request: ImageRequest) {
                }
            })
        }.build()

        imageLoader.enqueue(request)
    }

    /**
     * For a present option, shows the row with selected or unselected colours and a click listener
     * that reports both the item and the option; a null option hides the row.
     */
    private fun bindRow(
        item: ExtraServiceVo,
        binding: TwoTextBinding,
        optionVo: OptionVo?
    ) = with(binding) {
        if (optionVo != null) {
            root.isVisible = true
            secondText.text = optionVo.title
            firstText.setTextOrHide(optionVo.bubbleTitle)

            val isSelected = optionVo.isSelected

            val (textColor, backgroundColor) = if (isSelected) {
                R.color.white to R.color.brand_primary_50
            } else {
                R.color.brand_primary_80 to R.color.brand_primary_98
            }

            secondText.setTextColorRes(textColor)
            secondText.setBackgroundTintRes(backgroundColor)

            // additionalMargin is a dimension resource id, resolved to pixels and applied as the
            // top margin while the other three margins are kept.
            item.displayParams.additionalMargin?.let { margin ->
                val marginValue = context.resources.getDimensionPixelSize(margin)

                root.updateLayoutParams<MarginLayoutParams> {
                    setMargins(marginStart, marginValue, marginEnd, bottomMargin)
                }
            }

            root.setOnClickListener { itemActions.onOptionClick(item, optionVo) }
        } else {
            root.isGone = true
        }
    }

    /**
     * Holds the binding so that a failed tag icon load can hide tagIcon; successful and cancelled
     * loads leave the view as it is.
     */
    internal class TagImageLoadListener(
        private val binding: ExtraServicesBinding
    ) : ImageRequest.Listener {

        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        }

        override fun onError(request: ImageRequest, e: ErrorResult) {
            binding.tagIcon.isGone = true
        }

        override fun onCancel(request: ImageRequest) {
        }
    }
}
