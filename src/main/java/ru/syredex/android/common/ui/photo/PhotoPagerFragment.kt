/*
 * Shows a set of photos in a swipeable pager with a toolbar, a page indicator and a floating
 * button, and acts as the Moxy view for PhotoPagerPresenter. The arguments are read once from the
 * fragment's arguments and handed to the presenter when the delegate builds it. onViewCreated
 * routes toolbar, button, page-change and child-page events to the presenter. The presenter
 * answers through the view methods, which refill the adapter, jump the pager, fade the overlays,
 * set the title, or start share and document intents. The binding from createBinding must hold all
 * four views before onViewCreated runs.
 */
package ru.syredex.android.common.ui.photo

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.File
import kotlin.reflect.KProperty
import kotlinx.parcelize.Parcelize
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.widget.ViewPagerIndicator
import androidx.viewbinding.ViewBindings
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.BaseMvpFragment
import unnamed.FragmentArgsDelegate
import unnamed.FragmentPhotoPagerBinding
import unnamed.ManualOrganizationView
import unnamed.PhotoPagerAdapter
import unnamed.ReceiptLink as TaxObjectPhoto

class PhotoPagerFragment : BaseMvpFragment<FragmentPhotoPagerBinding>(), ManualOrganizationView, ArgsHolder<PhotoPagerArgs> {

    override var args: PhotoPagerArgs by object : FragmentArgsDelegate<PhotoPagerArgs>(this) {
        private var cachedArgs: PhotoPagerArgs? = null

        // Reads the args from the fragment arguments once and keeps them afterwards
        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): PhotoPagerArgs {
            cachedArgs?.let { return it }
            val arguments = fragment.arguments
            val parcelable = if (arguments != null) {
                try {
                    // Setting the class loader lets the bundle find the PhotoPagerArgs class when
                    // it unparcels the entry.
                    arguments.classLoader = PhotoPagerArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", PhotoPagerArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // With no arguments, no "args_key" entry, or a bad parcel, this throws
            // IllegalStateException, so the arguments must be set before args is first read.
            checkNotNull(parcelable)
            // The value is cached only after a successful read, so later reads skip the bundle.
            cachedArgs = parcelable
            return parcelable
        }
    }

    /**
     * The factory lambda builds the presenter from App.appComponent and restores it from args, so
     * reading the arguments has to succeed at that point.
     */
    private val presenter: PhotoPagerPresenter by MoxyKtxDelegate(
        mvpDelegate,
        PhotoPagerPresenter::class.java.name + ".presenter",
        {
            val component = App.appComponent
            PhotoPagerPresenter(
                component.dispatcherProvider(),
                component.eventTracker(),
                component.resourceProviderProvider.get(),
                component.navigator()
            ).apply { restoreState(this@PhotoPagerFragment.args) }
        }
    )

    /**
     * Registered as a field so that registration happens before the fragment is created, as
     * AndroidX requires; the result callback is empty.
     */
    private val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * Assigned in onViewCreated; showOrganizationTypes called before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PhotoPagerAdapter

    override fun showProgress() {
        val requestKey = "prepay_bottom_dialog_request_key"
        val bundle = Bundle.EMPTY

        // Sends an empty result to the parent fragment manager's listener for this key.
        parentFragmentManager.setFragmentResult(requestKey, bundle)
    }

    override fun showContent() {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close_normal)
            setBackgroundResource(R.drawable.bg_toolbar_trancparebt)

            // context?.run skips the tinting when the fragment has no context.
            this@PhotoPagerFragment.context?.run {
                val accentColor = getColor(R.color.app_white_normal)

                navigationIcon?.setTint(accentColor)
                // Needs the menu that onViewCreated inflates.
                menu.findItem(R.id.organization_list_menu_name_item).icon?.setTint(accentColor)
            }
        }
    }

    /**
     * true fades the toolbar, indicator and button to alpha 0 over 200 ms; false fades them back
     * to 1. Visibility and clickability are left as they are.
     */
    override fun setSaveEnabled(isEnabledSave: Boolean) = with(binding) {
        ObjectAnimator.ofFloat(toolbar, View.ALPHA, if (isEnabledSave) 0f else 1f).setDuration(200).start()
        ObjectAnimator.ofFloat(indicator, View.ALPHA, if (isEnabledSave) 0f else 1f).setDuration(200).start()
        ObjectAnimator.ofFloat(button, View.ALPHA, if (isEnabledSave) 0f else 1f).setDuration(200).start()
    }

    override fun setNameVisible(isNameVisible: Boolean) {
        binding.toolbar.menu.findItem(R.id.organization_list_menu_name_item).isVisible = isNameVisible
    }

    override fun setButtonEnabled(visible: Boolean) = with(binding) {
        // false sets the button to GONE, so it takes no space.
        button.isVisible = visible
    }

    override fun showOrganizationTypes(photos: List<TaxObjectPhoto>) {
        // Replaces the list wholesale: clear, addAll, then one full notifyDataSetChanged.
        adapter.items.clear()
        adapter.items.addAll(photos)
        adapter.notifyDataSetChanged()
        binding.indicator.isVisible = adapter.items.size > 1
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPhotoPagerBinding {
        val view = inflater.inflate(R.layout.fragment_photo_pager, container, false)
        // missingId always holds the id being looked up next, so the exception names the first
        // view that is not found. For example, if the toolbar is found and the button is not, the
        // message names R.id.button.
        var missingId = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
        if (toolbar != null) {
            missingId = R.id.button
            val button = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.button)
            if (button != null) {
                missingId = R.id.indicator
                val indicator = ViewBindings.findChildViewById<ViewPagerIndicator>(view, R.id.indicator)
                if (indicator != null) {
                    missingId = R.id.pager
                    val pager = ViewBindings.findChildViewById<ViewPager>(view, R.id.pager)
                    if (pager != null) {
                        // The layout's root view must be a ConstraintLayout, or this cast throws.
                        return FragmentPhotoPagerBinding(view as ConstraintLayout, toolbar, button, indicator, pager)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun showTitleRes(resId: Int) = with(binding.pager) {
        // The value is used as a page index, and passing false jumps straight to it without
        // scrolling.
        setCurrentItem(resId, false)
    }

    override fun showError(error: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // The message is used as a file path shared through the FileProvider authority packageName
        // + ".fileProvider".
        shareIntent.type = "image/*"
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val context = requireContext()
        try {
            if (error != null) {
                val file = File(error)
                // getUriForFile throws IllegalArgumentException for a file outside the provider's
                // configured paths. The catch below then leaves the intent without EXTRA_STREAM.
                val uri = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".fileProvider",
                    file
                )
                context.grantUriPermission(
                    context.applicationContext.packageName, uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The chooser opens even when building the URI failed.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_image)))
    }

    override fun showMessage(message: String) = with(binding) {
        toolbar.title = message
    }

    override fun showToast(message: String) {
        val extension = MimeTypeMap.getFileExtensionFromUrl(message)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
        val context = requireContext()

        val intent = AppUtils.createDocumentIntent(context, message, mimeType ?: "image/*")
        // Launched through shareLauncher, whose result is ignored.
        shareLauncher.launch(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            inflateMenu(R.menu.organization_list_menu)
            // Every item in the menu goes to onNameClick. Returning false reports the click as not
            // consumed.
            setOnMenuItemClickListener {
                presenter.onNameClick()
                return@setOnMenuItemClickListener false
            }
        }
        binding.button.setOnClickListener {
            presenter.onShareClick()
        }

        // The adapter uses childFragmentManager, which is why page results arrive through the
        // child listener below.
        adapter = PhotoPagerAdapter(childFragmentManager)
        // Keeps up to three pages on each side of the current one alive.
        binding.pager.offscreenPageLimit = 3
        binding.pager.adapter = adapter

        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Remembers the selected photo and updates the toolbar name item and the share button
            override fun onPageSelected(position: Int) {
                presenter.currentPosition = position
                // Indexes args.photos by the pager position, so the pages must be in the same
                // order as args.photos.
                presenter.currentPhotoUrl = presenter.args.photos[presenter.currentPosition].url
                presenter.title = presenter.photoTitles[presenter.currentPhotoUrl]
                // The name item is shown only when photoTitles has an entry for the current URL.
                presenter.viewState.setNameVisible(presenter.title != null)
                // Only TaxObjectPhoto.Available pages show the share button.
                val isShareable = presenter.args.photos[presenter.currentPosition] is TaxObjectPhoto.Available
                presenter.viewState.setButtonEnabled(isShareable)
            }
        })

        // Runs after the adapter is set, so the indicator sees the pager's adapter.
        binding.indicator.setupViewPager(binding.pager)
        // Evaluated when the view is created and again on each list update: with zero or one item
        // the indicator is hidden.
        binding.indicator.isVisible = adapter.items.size > 1

        // Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "pager_request_key",
            viewLifecycleOwner,
        ) { _, result ->
            // A page reports a tap (empty result) or the saved copy of its photo.
            val url = result.getString("url")
            val file = result.getString("file")
            // Both keys must be present for a save; if either is missing, the result counts as a
            // tap.
            if (url != null && file != null) presenter.onPhotoSaved(url, File(file)) else presenter.onPhotoClick()
        }
    }

    @Parcelize
    enum class PhotoDocumentType(val value: String) : Parcelable {
        FINE("fine"), POLICY("policy");

        companion object
    }
}
