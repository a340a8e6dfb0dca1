package ru.syredex.android.common.ui.photo

import android.os.Parcelable
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.EventTracker as AnalyticsManager
import unnamed.ArgsHolder
import unnamed.DispatcherProvider
import unnamed.ManualOrganizationView
import unnamed.Analytics
import unnamed.ResourceProvider
import java.io.File

class PhotoPagerPresenter(
    dispatchers: DispatcherProvider,
    private val resources: AnalyticsManager,
    private val stringProvider: ResourceProvider,
    private val router: Analytics
) : BaseCoroutinePresenter<ManualOrganizationView>(dispatchers), ArgsHolder<PhotoPagerArgs> {

    /**
     * Filled by restoreState, which must run before onFirstViewAttach reads it.
     */
    override lateinit var args: PhotoPagerArgs

    /** The saved file of the current photo (what share sends); null until its image is saved. */
    var title: String? = null
    var currentPhotoUrl: String? = null

    /** While true the toolbar, indicator and download button are faded out. */
    private var controlsHidden = false

    val photoTitles = HashMap<String, String>()

    var argsRestored = false
    var currentPosition = 0

    override fun onFirstViewAttach() {
        // The analytics event and the title both depend on document type, FINE or POLICY.
        val trackEventIdRes = when (args.type) {
            PhotoPagerFragment.PhotoDocumentType.FINE -> R.string.analytics_fine_photo_pager_screen
            PhotoPagerFragment.PhotoDocumentType.POLICY -> R.string.analytics_osago_photo_pager_screen
        }

        resources.trackEventById(trackEventIdRes)

        currentPosition = args.position
        // position must index into photos. For example, with 3 photos it must be 0 to 2, or this
        // throws IndexOutOfBoundsException.
        currentPhotoUrl = args.photos[currentPosition].url

        val message = when (args.type) {
            PhotoPagerFragment.PhotoDocumentType.FINE -> stringProvider.getString(R.string.payment_photo_pager_title)
            PhotoPagerFragment.PhotoDocumentType.POLICY -> stringProvider.getString(R.string.insurance_photo_pager_title)
        }

        viewState.showMessage(message)
        viewState.showOrganizationTypes(args.photos)
        viewState.showTitleRes(args.position)

        // Content is shown immediately only when the screen is opened from prepay.
        if (args.isFromPrepay) viewState.showContent()
    }

    fun restoreState(args: Parcelable) {
        // Throws ClassCastException for anything other than PhotoPagerArgs.
        this.args = args as PhotoPagerArgs
    }

    /** A tap on a photo shows or hides the controls around it. */
    fun onPhotoClick() {
        controlsHidden = !controlsHidden
        viewState.setSaveEnabled(controlsHidden)
    }

    /** A page saved its photo: the share item shows once the current photo has a file. */
    fun onPhotoSaved(url: String, file: File) {
        photoTitles[url] = file.path
        if (url == currentPhotoUrl) {
            title = file.path
            viewState.setNameVisible(true)
        }
    }

    /** The share item: sends the current photo's saved file. */
    fun onNameClick() {
        val path = title ?: return
        resources.trackEventById(R.string.event_photo_share_click)
        viewState.showError(path)
    }

    /** The download button: opens the current photo in an app that can keep it. */
    fun onShareClick() {
        val url = currentPhotoUrl ?: return
        resources.trackEventById(R.string.event_photo_download_click)
        viewState.showToast(url)
    }
}
