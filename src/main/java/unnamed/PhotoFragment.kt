/*
 * Shows a full-screen photo whose link comes from the "photo" fragment argument as a ReceiptLink,
 * loading it into a zoomable image view through the picture loader. showPhoto chooses the
 * behaviour by link kind and calls loadImage, whose request listener hides the progress bar on
 * success, error and cancel through HideProgressRunnable. inflateBinding must have built the
 * binding first, because showPhoto, loadImage and the click handlers dereference it with !!. Links
 * are routed by openUrl either to the action presenter or to the external router.
 */
package unnamed

import android.net.Uri
import android.os.BadParcelableException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.widget.TouchImageView
import ru.syredex.android.webview.actionhandler.ActionHandlerPresenter

class PhotoFragment : BaseMvpFragment<PhotoBinding>(), MvpView {

    /**
     * The presenter that handles action URIs in openUrl, obtained from the app component through
     * Moxy's moxyPresenter delegate.
     */
    internal val actionHandlerPresenter: ActionHandlerPresenter by moxyPresenter {
        App.appComponent.actionHandlerPresenter()
    }

    override fun showPhoto() {
        // A missing bundle, a null lookup result and a BadParcelableException during unparcelling
        // all end in the IllegalArgumentException below.
        val photoLink = arguments?.let { bundle ->
            (try {
                // The class loader is set first so the bundle can unparcel the ReceiptLink class.
                bundle.classLoader = ReceiptLink::class.java.classLoader
                ParcelableBundles.get(bundle, "photo", ReceiptLink::class.java)
            } catch (e: BadParcelableException) {
                null
            }) as ReceiptLink?
        } ?: throw IllegalArgumentException("Url is null")

        when (photoLink) {
            is ReceiptLink.Available -> {
                // An available photo loads with no transformation and with post-load processing,
                // and tapping it triggers back navigation.
                loadImage(photoLink.url, false, true)
                with(binding!!) {
                    ivPhoto.setOnClickListener {
                        requireActivity().onBackPressed()
                    }
                }
            }

            is ReceiptLink.NotAvailable -> {
                // An unavailable link loads the photo with PhotoTransformation(3) and no post-load
                // processing, then fills in and shows the action group; here tapping the photo
                // opens its URL instead of going back.
                loadImage(photoLink.url, true, false)
                with(binding!!) {
                    val iconLoader = PictureLoaders.get(ivIcon.context)
                    val iconRequest = PictureRequest.Builder(ivIcon.context)
                    iconRequest.data = photoLink.iconUrl
                    PictureTargets.enqueueInto(iconRequest, ivIcon, iconLoader)
                    // This text view is not held by the binding, so it is looked up from the root;
                    // inflateBinding has already checked that it exists.
                    root.findViewById<TextView>(2131363222).text = photoLink.text
                    tvAction.text = photoLink.actionText
                    tvAction.setOnClickListener {
                        openUrl(photoLink.action)
                    }
                    groupActions.visibility = View.VISIBLE
                    ivPhoto.setOnClickListener {
                        openUrl(photoLink.url)
                    }
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PhotoBinding? {
        val view = inflater.inflate(2131558572, container, false)
        var id = 2131362329
        // Each lookup sets id before it runs, so when a view is missing, id holds the first one
        // not found and the message below reports its resource name.
        val groupActions = ChildViews.find<Group>(view, 2131362329)
        if (groupActions != null) {
            id = 2131362487
            val ivIcon = ChildViews.find<ImageView>(view, 2131362487)
            if (ivIcon != null) {
                id = 2131362511
                val ivPhoto = ChildViews.find<TouchImageView>(view, 2131362511)
                if (ivPhoto != null) {
                    id = 2131362820
                    val progressBar = ChildViews.find<ProgressBar>(view, 2131362820)
                    if (progressBar != null) {
                        id = 2131363221
                        val tvAction = ChildViews.find<TextView>(view, 2131363221)
                        if (tvAction != null) {
                            id = 2131363222
                            // This last view is only checked for presence and is not kept in the
                            // binding.
                            if (ChildViews.find<TextView>(view, 2131363222) != null) {
                                return PhotoBinding(
                                    view as ConstraintLayout,
                                    groupActions,
                                    ivIcon,
                                    ivPhoto,
                                    progressBar,
                                    tvAction
                                )
                            }
                        }
                    }
                }
            }
        }
        ExceptionThrower.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    fun openUrl(url: String) {
        // URIs for which isActionUri holds go to the action presenter's onNewAction, and all
        // others go to the router's openExternal.
        if (Uri.parse(url).isActionUri) {
            actionHandlerPresenter.onNewAction(url)
        } else {
            App.appComponent
                .getAppComponent()
                .router
                .openExternal(url)
        }
    }

    fun loadImage(url: String, withTransformation: Boolean, processLoadedPhoto: Boolean) {
        // The list is empty unless requested, so only the NotAvailable case gets
        // PhotoTransformation(3).
        val transformations = if (withTransformation) listOf(PhotoTransformation(3)) else emptyList()
        val photoView = binding!!.ivPhoto
        val imageLoader = PictureLoaders.get(photoView.context)
        val context = photoView.context
        val request = PictureRequest.Builder(context)
        request.data = url
        PictureRequests.target(request, photoView)
        PictureRequests.prepare(request)
        // The request size is fixed at 1920 by 1080 pixels, each value checked as positive, and is
        // passed to the request through a FixedSizeResolver.
        DimensionChecks.requirePositive(1920)
        val width = ImageDimension.Pixels(1920)
        DimensionChecks.requirePositive(1080)
        val height = ImageDimension.Pixels(1080)
        val size = ImageSize(width, height)
        request.sizeResolver = FixedSizeResolver(size)
        RequestTransformations.set(request, transformations)
        // The fade transition factory, built with 200, is stored in the request extras under the
        // transition key.
        val transition = FadeTransition.Factory(200)
        request.extras().set(PictureRequests.TRANSITION_KEY, transition)
        request.listener = object : PictureRequest.Listener {
            override fun onSuccess(result: LoadedResult) {
                // Resets any earlier zoom, so a newly loaded image starts at scale 1.
                photoView.setZoom(1.0f)
                if (processLoadedPhoto) {
                    // Post-load work runs in the view lifecycle scope, so it is cancelled when the
                    // fragment's view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        LoadedPhotoTask(this@PhotoFragment, result, url).invoke()
                    }
                }
                // Success, error and cancel each post the same runnable, so the progress bar is
                // hidden whatever the outcome.
                mainHandler.post(HideProgressRunnable(this@PhotoFragment))
            }

            override fun onError(result: FailedResult) {
                mainHandler.post(HideProgressRunnable(this@PhotoFragment))
            }

            override fun onCancel() {
                mainHandler.post(HideProgressRunnable(this@PhotoFragment))
            }
        }
        imageLoader.enqueue(request.build())
    }

    /**
     * Hides the progress bar; the safe calls make it do nothing if the binding is null by the time
     * it runs.
     */
    private class HideProgressRunnable(private val photoFragment: PhotoFragment) : Runnable {

        override fun run() {
            photoFragment.binding
                ?.progressBar
                ?.visibility = View.GONE
        }
    }

    companion object
}
