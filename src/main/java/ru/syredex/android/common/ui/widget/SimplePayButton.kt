/*
 * Payment button configured from a SimplePayButtonConfig. The init block inflates the layout and
 * builds the view binding by hand. It throws a NullPointerException naming any child id it cannot
 * find, then sets a rounded background tinted with the default background colour. bind fills in
 * the title, icons, subtitle, right text and colours from the config, loads the icon URLs
 * asynchronously with Coil, and positions the left icon by horizontal bias. Clicks pass the
 * config's payment type to the listener set with setOnPaymentClickListener.
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import ru.syredex.android.R
import ru.syredex.android.configurablefeatures.SimplePayButtonConfig
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Scale
import unnamed.ViewSimplePayButtonBinding
import unnamed.setBackgroundTint
import unnamed.setBackgroundTintRes
import unnamed.setTextOrHide
import unnamed.setTextSizeRes

class SimplePayButton(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private var onPaymentClickListener: ((String) -> Unit)? = null

    private val binding: ViewSimplePayButtonBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_simple_pay_button, this)
        val leftIcon = ViewBindings.findChildViewById<ImageView>(this, R.id.ivLeftIcon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivLeftIcon))
        val rightIcon = ViewBindings.findChildViewById<ImageView>(this, R.id.ivRightIcon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivRightIcon))
        val rightText = ViewBindings.findChildViewById<TextView>(this, R.id.tvRightText)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvRightText))
        val subtitle = ViewBindings.findChildViewById<TextView>(this, R.id.tvSubtitle)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvSubtitle))
        val title = ViewBindings.findChildViewById<TextView>(this, R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))
        // The binding is built only after inflation, since each lookup above searches the children
        // that were just added.
        binding = ViewSimplePayButtonBinding(this, leftIcon, rightIcon, rightText, subtitle, title)

        setBackgroundResource(R.drawable.rounded_button_without_icon)
        setBackgroundTintRes(R.color.colorBackground)
    }

    /**
     * Returns null both for a null string and for a string that Color.parseColor rejects, so
     * callers keep the current colour instead of failing.
     */
    private fun String?.parseColor(): Int? {
        return this?.let {
            try {
                Color.parseColor(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun setBackgroundColor(backgroundColor: String?) {
        // Without a parseable colour the root keeps the colorBackground tint set in init.
        backgroundColor.parseColor()?.let { color ->
            binding.root.setBackgroundTint(color)
        }
    }

    fun bind(config: SimplePayButtonConfig) {
        // With a null title, the title view's text and visibility are left untouched.
        config.title?.let { title ->
            val titleColor = config.titleColor
            binding.title.apply {
                text = title
                isVisible = true
                titleColor?.parseColor()?.let { setTextColor(it) }
            }
        }
        config.leftIconUrl?.let { url ->
            binding.leftIcon.loadImage(url)
        }
        config.rightIconUrl?.let { url ->
            binding.rightIcon.loadImage(url)
        }

        setBackgroundColor(config.backgroundColor)

        with(binding) {
            // The listener is read at click time, so one registered after bind still receives
            // the payment type.
            root.setOnClickListener {
                // A null payment type is passed on as an empty string.
                onPaymentClickListener?.invoke(config.paymentType.orEmpty())
            }

            val subtitleColor = config.subtitleColor

            subtitle.setTextOrHide(config.subtitle)
            subtitleColor.parseColor()?.let { subtitle.setTextColor(it) }

            val rightTextColor = config.rightTextColor

            rightText.setTextOrHide(config.rightText)
            rightTextColor.parseColor()?.let { rightText.setTextColor(it) }
        }

        // gravityLeft is nullable, so only an explicit true aligns left; both null and false
        // centre the icon.
        if (config.gravityLeft == true) {
            ConstraintSet().apply {
                clone(binding.root)
                getConstraint(binding.leftIcon.id).layout.horizontalBias = 0f
                applyTo(binding.root)
            }
            // Only the left-aligned branch changes the title size; the centred branch does not
            // reset it.
            binding.title.setTextSizeRes(R.dimen.textM)
        } else {
            ConstraintSet().apply {
                clone(binding.root)
                getConstraint(binding.leftIcon.id).layout.horizontalBias = 0.5f
                applyTo(binding.root)
            }
        }
    }

    fun setOnPaymentClickListener(listener: (String) -> Unit) {
        // Replaces any earlier listener, so only one is held at a time.
        onPaymentClickListener = listener
    }

    private fun ImageView.loadImage(url: String) {
        // The view becomes visible before the image arrives; the request loads into this view
        // asynchronously and scales the image to fit.
        isVisible = true
        val imageLoadService = context.imageLoader
        val builder = ImageRequest.Builder(context)
        builder.data(url)
        builder.target(this)
        builder.scale(Scale.FIT)
        imageLoadService.enqueue(builder.build())
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
