package ru.syredex.android.profile.transport.policy.edit

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.webkit.MimeTypeMap
import kotlinx.coroutines.launch
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Policy
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.ui.photo.PhotoPagerFragment
import unnamed.Analytics
import unnamed.AnalyticsEventListener
import unnamed.AppUtils
import unnamed.BundleFactory
import unnamed.DeletePhotoUseCase
import unnamed.DeletePolicyUseCase
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.PhotoComparator
import unnamed.PhotoVo
import unnamed.PolicyDataSource
import unnamed.PolicyDocumentSaver
import unnamed.PolicyEditingView
import unnamed.PresenterScope
import unnamed.ReceiptLink
import unnamed.Result2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

public class PolicyEditingPresenter(
    dispatcherProvider: DispatcherProvider,
    private val app: App,
    private val dataSource: DeletePhotoUseCase,
    private val resourceProvider: PolicyDocumentSaver,
    private val policyRepository: PolicyDataSource,
    private val messageSender: EventTracker,
    analyticsEventListener: AnalyticsEventListener,
    private val fileManager: DeletePolicyUseCase,
    private val photoPicker: Analytics
) : BaseCoroutinePresenter<PolicyEditingView>(dispatcherProvider) {
    private var photoItems: List<Any> = emptyList()

    /**
     * Must be set before onFirstViewAttach, because loadPolicy reads the policy id from it.
     */
    public lateinit var arguments: Bundle

    /**
     * Assigned only on a successful load; openPhotoPicker throws until then.
     */
    public lateinit var policy: Policy

    public lateinit var tempFile: File

    public override fun onFirstViewAttach() {
        messageSender.trackEventById(R.string.analytics_event_open_driver_license_list_screen)
        loadPolicy()
    }

    internal fun showLoadError(e: Exception) {
        e.printStackTrace()
        viewState.showContent()
        viewState.showError(AppUtils.errorToBundle(e))
    }

    internal fun createImageFile(context: Context, fileExt: String): File? = try {
            val cacheDir = context.cacheDir

            // Prefers the external cache when storage is mounted and falls back to internal cache.
            val baseDir =
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) context.externalCacheDir
                else cacheDir
            val file = File(baseDir, "Images")
            if (!file.exists()) {
                file.mkdirs()
            }
            // The random UUID prefix keeps names unique. For fileExt "jpg" the result is
            // "<uuid><digits>.jpg" in Images.
            File.createTempFile(
                UUID.randomUUID().toString(),
                ".$fileExt", file
            )
        } catch (e: IOException) {
            null
        }

    @Throws(IOException::class)
    internal fun copyUriToFile(context: Context, uri: Uri): File? {
        val fileExt: String = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            var mime = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
            if (mime == null) "" else mime
        } else {
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path ?: "")).toString())
        }

        val file = createImageFile(context, fileExt)
        val inputStream = context.contentResolver.openInputStream(uri)
        if (file != null) {
            inputStream?.use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
            return file
        }
        return null
    }

    /**
     * Only lists of up to 4 items are sorted; larger ones keep their incoming order.
     */
    internal fun sortIfSmall(list: ArrayList<PhotoVo>): List<PhotoVo> = if (list.size < 5) {
        list.sortedWith(PhotoComparator())
    } else {
        list
    }

    internal fun loadPolicy() {
        // A missing key reads as 0, which is then requested as a policy id.
        val policyId = arguments.getLong("argument_policy_id")
        PresenterScope.of(this).launch() {
            viewState.showLoading()
            when (val result = policyRepository.getPolicy(policyId)) {
                is Result2.Success -> {
                    viewState.showContent()
                    policy = result.value
                    viewState.fillData(policy)
                    // PDFs are left out of the photo list by a case-sensitive ".pdf" suffix check
                    // on the url.
                    val images = policy.images.filter { it.url.endsWith(".pdf") == false }
                    val items = images.mapTo(ArrayList<PhotoVo>(images.size)) { image: Policy.Image -> PhotoVo().apply { this.image = image } }
                    viewState.updatePhotos(sortIfSmall(items))
                    // Keeps the unsorted list, even when the view was given a sorted one.
                    photoItems = items
                }
                is Result2.Failure -> showLoadError(result.exception)
            }
        }
    }

    public fun showErrorMessage() {
        val bundle = BundleFactory.bundleOf("error_message" to app.getString(R.string.error_no_internet))
        viewState.showError(bundle)
    }

    public fun openPhotoPicker(imageId: Long) {
        val images = policy.images
        // An id that is not found opens the first image.
        val startIndex = images.indexOfFirst { it.id == imageId }.takeIf { it >= 0 } ?: 0
        photoPicker.router().openPhotoScreen(
            startIndex = startIndex,
            links = images.mapIndexed { index, image ->  ReceiptLink.Available(image.url, index)},
            documentType = PhotoPagerFragment.DocumentType.POLICY
        )
    }
}
