package ru.syredex.android.common.ui.photo

import android.os.Parcelable
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.EventTracker as AnalyticsManager
import unnamed.ArgsHolder
import unnamed.ArgsStore
import unnamed.DispatcherProvider
import unnamed.FileUploader
import unnamed.ManualOrganizationView
import unnamed.Analytics as Navigator
import unnamed.ResourceProvider

class PhotoPagerPresenter(
    dispatchers: DispatcherProvider,
    private val resources: AnalyticsManager,
    private val stringProvider: ResourceProvider,
    private val analytics: FileUploader,
    private val router: Navigator
) : BaseCoroutinePresenter<ManualOrganizationView>(dispatchers), ArgsHolder {

    /**
     * Filled by restoreState, which must run before onFirstViewAttach calls getArgs.
     */
    private val argsHolder = ArgsStore<PhotoPagerArgs>()

    private var title: String? = null
    private var currentPhotoUrl: String? = null

    val photoTitles = HashMap<String, String>()

    var argsRestored = false
    var currentPosition = 0

    override fun onFirstViewAttach() {
        // The analytics event and the title both depend on document type, FINE or POLICY.
        val trackEventIdRes = when (getArgs().type) {
            PhotoPagerFragment.PhotoDocumentType.FINE -> R.string.analytics_fine_photo_pager_screen
            PhotoPagerFragment.PhotoDocumentType.POLICY -> R.string.analytics_osago_photo_pager_screen
        }

        resources.trackEventById(trackEventIdRes)

        val args = getArgs()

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

    override fun restoreState(args: Parcelable) {
        // Throws ClassCastException for anything other than PhotoPagerArgs.
        argsHolder.value = args as PhotoPagerArgs
    }

    override fun getArgs(): PhotoPagerArgs {
        return argsHolder.getArgs()
    }
}
