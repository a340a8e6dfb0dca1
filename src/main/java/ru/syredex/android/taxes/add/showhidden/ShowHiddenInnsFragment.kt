/*
 * Shows a screen with an optional image, title, subtitle and button, filled from HiddenInnsContent
 * by a Moxy presenter that receives the fragment arguments as its state. The view methods drive a
 * loading dialog: showLoading opens it, and showContent, showError and openTaxesPager each dismiss
 * it. Clicks on the image and on the button both go to the presenter's sync handler.
 * openTaxesPager swaps this fragment for the taxes pager in the parent's container.
 */
package ru.syredex.android.taxes.add.showhidden

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.network.response.HiddenInnsContent
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.utils.ImageUtils
import unnamed.logError
import ru.syredex.android.common.utils.long
import ru.syredex.android.common.utils.startAutoScroll
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.taxes.pager.TaxesPagerFragment

class ShowHiddenInnsFragment :
    BaseFragment(R.layout.fragment_show_hidden_inns),
    ShowHiddenInnsView {

    /**
     * Arguments are copied into the presenter state when it is created, falling back to
     * Bundle.EMPTY when none were set.
     */
    val presenter by moxyPresenter {
        App.appComponent.showHiddenInnsPresenter().apply {
            state = arguments ?: Bundle.EMPTY
        }
    }

    private lateinit var hsvImageContainer: HorizontalScrollView
    private lateinit var ivImage: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvSubtitle: TextView
    private lateinit var btnAccept: AppCompatButton

    /**
     * Kept in a field because Picasso holds only a weak reference to a Target, and it is also the
     * handle cancelled in onDetach.
     */
    private var picassoTarget: Target? = null

    override fun onInitView(view: View): Unit = with(view) {
        val appToolbar = findViewById<Toolbar>(R.id.app_toolbar)
        appToolbar.setTitle(R.string.taxes_title)
        appToolbar.navigationIcon = null

        hsvImageContainer = findViewById(R.id.hsvImageContainer)
        hsvImageContainer.isHorizontalScrollBarEnabled = false
        // The image is scrolled only programmatically, user touches are swallowed
        hsvImageContainer.setOnTouchListener { _, _ -> true }

        ivImage = findViewById(R.id.ivImage)
        ivImage.setOnClickListener { presenter.onSyncButtonClick() }

        tvTitle = findViewById(R.id.tvTitle)
        tvSubtitle = findViewById(R.id.tvSubtitle)

        btnAccept = findViewById(R.id.btnAccept)
        btnAccept.setOnClickListener { presenter.onSyncButtonClick() }
    }

    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }

    override fun showContent(content: HiddenInnsContent) {
        LoadingDialog.dismiss(childFragmentManager)

        loadImage(content.image)

        // Each text view is shown with its value when the value is non-null and hidden otherwise,
        // so an empty string still leaves the view visible.
        content.title?.let {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = it
        } ?: run { tvTitle.visibility = View.GONE }

        content.subtitle?.let {
            tvSubtitle.visibility = View.VISIBLE
            tvSubtitle.text = it
        } ?: run { tvSubtitle.visibility = View.GONE }

        content.buttonCaption?.let {
            btnAccept.visibility = View.VISIBLE
            btnAccept.text = it
        } ?: run { btnAccept.visibility = View.GONE }
    }

    private fun loadImage(url: String?) {
        // A null or blank URL hides both the container and the image and starts no request.
        if (url.isNullOrBlank()) {
            hsvImageContainer.visibility = View.GONE
            ivImage.visibility = View.GONE
            return
        }

        picassoTarget = object : Target {
            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                // Callbacks can arrive after the fragment has been removed, so they do nothing
                // unless it is still added, since resources and views are needed below.
                if (!isAdded) return

                ivImage.visibility = View.GONE
                hsvImageContainer.visibility = View.GONE

                e.logError()
            }

            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
                if (!isAdded) return

                hsvImageContainer.visibility = View.VISIBLE
                ivImage.visibility = View.VISIBLE

                // The bitmap is rescaled to the fixed dimension height. Its resulting width is
                // what startAutoScroll receives, along with 150000L.
                val finalHeight = resources.getDimensionPixelSize(R.dimen.taxes_show_hidden_inns_image_height)
                val processedBitmap = ImageUtils.scaleToHeight(bitmap, finalHeight)

                ivImage.setImageDrawable(processedBitmap.toDrawable(resources))
                hsvImageContainer.startAutoScroll(processedBitmap.width, 150000L)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        }
        picassoTarget?.let {
            Picasso.get().cancelRequest(it)
            Picasso.get().load(url).into(it)
        }
    }

    override fun onDetach() {
        // Cancels any pending load so its callbacks stop once the fragment leaves its host.
        picassoTarget?.let { Picasso.get().cancelRequest(it) }

        super.onDetach()
    }

    override fun showError(message: String) {
        LoadingDialog.dismiss(childFragmentManager)

        // context is null once the fragment is detached, and in that case the message is dropped.
        context?.long(message)
    }

    override fun openTaxesPager() {
        LoadingDialog.dismiss(childFragmentManager)

        // Replaces this fragment inside the parent's flContainer. The tag lets the pager be looked
        // up later.
        parentFragmentManager.commit {
            replace(
                R.id.flContainer,
                TaxesPagerFragment().apply {
                    val bundle = bundleOf("extra_is_from_show_hidden_inns" to true)
                    // apply mutates this fragment's own arguments bundle rather than a copy. For
                    // example, arguments {X} become {X, extra_is_from_show_hidden_inns=true} for
                    // both fragments. Without arguments, the new one-entry bundle is used alone.
                    arguments = this@ShowHiddenInnsFragment.arguments?.apply { putAll(bundle) } ?: bundle
                },
                "tag_taxes_pager",
            )
        }
    }
}
