/*
 * Drives a policy screen under Moxy. It loads one policy by the id in its arguments, shows it, and
 * shows its non-pdf images as photo items. From there the user can open photos, upload or delete
 * them, or delete the whole policy. photoItems keeps the list unsorted, with ProgressVO entries
 * for uploads still running; every change rebuilds it and hands sortIfSmall of it to the view.
 * Reads of arguments before they are set, or of policy before a load succeeds, throw, because both
 * are lateinit. Failures reach the view through showLoadError or an "error_message" bundle.
 */
package ru.syredex.android.profile.transport.policy.edit

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.os.bundleOf
import kotlinx.coroutines.launch
import moxy.presenterScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Policy
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.ui.photo.PhotoPagerArgs
import ru.syredex.android.common.ui.photo.PhotoPagerFragment
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.DeletePhotoUseCase
import unnamed.DeletePolicyUseCase
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.PhotoVo3
import unnamed.PolicyDataSource
import unnamed.PolicyDocumentSaver
import unnamed.PolicyEditingView
import unnamed.ProgressVO
import unnamed.ReceiptLink
import unnamed.Result2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

public class PolicyEditingPresenter(
    dispatcherProvider: DispatcherProvider,
    val app: App,
    private val dataSource: DeletePhotoUseCase,
    private val resourceProvider: PolicyDocumentSaver,
    private val policyRepository: PolicyDataSource,
    private val messageSender: EventTracker,
    private val fileManager: DeletePolicyUseCase,
    val router: Analytics
) : BaseCoroutinePresenter<PolicyEditingView>(dispatcherProvider) {
    /**
     * Unsorted source of what the view shows; sorting is redone from it on every change, so items
     * keep insertion order here.
     */
    private var photoItems: List<Any> = emptyList()

    /**
     * Must be assigned before the first view attaches, since loadPolicy reads it at once.
     */
    public lateinit var arguments: Bundle

    /**
     * Replaced by every successful load, photo delete or upload, so later calls work on the
     * server's latest copy.
     */
    public lateinit var policy: Policy

    /** The file a camera picture is written to; null until one is asked for. */
    public var tempFile: File? = null

    public override fun onFirstViewAttach() {
        messageSender.trackEventById(R.string.analytics_event_open_driver_license_list_screen)
        loadPolicy()
    }

    /**
     * Clears the loading dialog first, so a failure never leaves it on screen, then lets AppUtils
     * turn the exception into a bundle for the view.
     */
    internal fun showLoadError(e: Exception) {
        e.printStackTrace()
        viewState.hideLoadingDialog()
        viewState.startIntentFromBundle(AppUtils.errorToBundle(e))
    }

    internal fun createImageFile(context: Context, fileExt: String): File? = try {
            val cacheDir = context.cacheDir

            // Uses the external cache only while external storage is mounted; otherwise it uses
            // the app's internal cache.
            val baseDir =
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) context.externalCacheDir
                else cacheDir
            val file = File(baseDir, "Images")
            if (!file.exists()) {
                file.mkdirs()
            }
            // The random UUID prefix keeps names apart; an empty extension yields a name ending in
            // a bare dot.
            File.createTempFile(
                UUID.randomUUID().toString(),
                ".$fileExt", file
            )
        } catch (e: IOException) {
            null
        }

    @Throws(IOException::class)
    internal fun copyUriToFile(context: Context, uri: Uri): File? {
        // For content URIs the extension comes from the resolver's MIME type, with an unknown type
        // becoming ""; for other URIs it is read from the path.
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
        // No file could be made, so the stream opened above is closed here and nothing is copied.
        inputStream?.close()
        return null
    }

    /**
     * sortedBy is stable, so items with no photo keep their order at the end: ids 7, an upload,
     * then 3 give 3, 7, upload. Lists of five or more keep their stored order.
     */
    internal fun sortIfSmall(list: List<Any>): List<Any> = if (list.size < 5) {
        // Photos by id; uploads in progress after them.
        list.sortedBy { (it as? PhotoVo3)?.image?.id ?: Long.MAX_VALUE }
    } else {
        list
    }

    internal fun loadPolicy() {
        // Bundle.getLong gives 0 when the key is absent.
        val policyId = arguments.getLong("argument_policy_id")
        presenterScope.launch() {
            viewState.showLoadingDialog()
            when (val result = policyRepository.getPolicy(policyId)) {
                is Result2.Success -> {
                    viewState.hideLoadingDialog()
                    policy = result.value
                    viewState.showPolicy(policy)
                    // Pdf attachments are left out of the photo list but stay in policy.images.
                    val images = policy.images.filter { it.url.endsWith(".pdf") == false }
                    val items = images.mapTo(ArrayList<Any>(images.size)) { image: Policy.Image -> PhotoVo3(image) }
                    // The view gets the sorted copy, while photoItems keeps the unsorted one.
                    viewState.showPhotos(sortIfSmall(items))
                    photoItems = items
                }
                is Result2.Failure -> showLoadError(result.exception as Exception)
            }
        }
    }

    public fun showErrorMessage() {
        val bundle = bundleOf("error_message" to app.getString(R.string.error_no_internet))
        viewState.startIntentFromBundle(bundle)
    }

    public fun openPhotoPicker(imageId: Long) {
        val images = policy.images
        // The index counts over all images, pdfs included, matching the pager's list: for ids 10,
        // 20, 30, id 20 opens at 1, and an unknown id opens at 0.
        val startIndex = images.indexOfFirst { it.id == imageId }.takeIf { it >= 0 } ?: 0
        router.router().navigateTo(
            PhotoPagerArgs(
                photos = images.mapIndexed { index, image ->  ReceiptLink.Available(image.url, index)},
                type = PhotoPagerFragment.PhotoDocumentType.POLICY,
                position = startIndex,
                isFromPrepay = false
            )
        )
    }

    fun onBackPressed() = router.exit()

    /** The toolbar's menu item: deleting the policy, after the user confirms it. */
    fun openProfile() = viewState.showDeleteDialog()

    /** A tap on a photo opens its menu; a photo still uploading is not opened. */
    fun clickItem(item: Any, args: Bundle) {
        if (item is PhotoVo3) viewState.showImageDetails(item.image.id)
    }

    /** Only a granted camera permission goes on to pick the photo. */
    fun onCameraPermissionGranted(granted: Boolean) {
        if (granted) viewState.launchPhotoPicker()
    }

    fun onErrorShown() = router.exit()

    /**
     * The screen closes only after the delete succeeds; a failure keeps it open and shows the
     * error.
     */
    fun onDeleteConfirmed() {
        presenterScope.launch {
            viewState.showLoadingDialog()
            when (val result = fileManager.execute(policy.id)) {
                is Result2.Success -> {
                    viewState.hideLoadingDialog()
                    viewState.showMessage()
                    router.exit()
                }
                is Result2.Failure -> showLoadError(result.exception as Exception)
            }
        }
    }

    fun onDeleteCanceled() = Unit

    /** A picked picture is copied to a file of the app and uploaded. */
    fun onPhotoPicked(uri: Uri) {
        // Any IOException while copying, including a stream that cannot open, ends in the generic
        // error message below.
        val file = try {
            copyUriToFile(app, uri)
        } catch (e: IOException) {
            null
        }
        if (file == null) {
            showErrorMessage()
            return
        }
        // The copy is made before launching, so the upload always works on a file of the app's
        // own.
        presenterScope.launch { uploadFile(file) }
    }

    /**
     * Must run inside a coroutine; the loading dialog stays up until the result arrives.
     */
    suspend fun deletePhoto(imageId: Long) {
        viewState.showLoadingDialog()
        // On success the returned policy replaces the current one and is saved through
        // resourceProvider before the list changes.
        when (val result = dataSource.execute(imageId)) {
            is Result2.Success -> {
                viewState.hideLoadingDialog()
                policy = result.value
                resourceProvider.savePolicy(policy)
                // The deleted photo leaves the list; the others keep their places.
                photoItems = photoItems.filter { it !is PhotoVo3 || it.image.id != imageId }
                viewState.showPhotos(sortIfSmall(photoItems))
            }
            is Result2.Failure -> showLoadError(result.exception as Exception)
        }
    }

    /**
     * Shows the upload as a progress item until the server returns the policy with the new photo,
     * which then takes the item's place. A failed upload removes the item and shows the error.
     */
    suspend fun uploadFile(file: File) {
        // The timestamp tags this upload's progress item so that only that item is removed later.
        val progressId = System.currentTimeMillis()
        photoItems = photoItems + ProgressVO(progressId, 0)
        viewState.showPhotos(sortIfSmall(photoItems))

        val extension = MimeTypeMap.getFileExtensionFromUrl(file.toString())
        val mimeType = extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) } ?: "image/*"
        val result = resourceProvider.remote.uploadPolicyPhoto(
            MultipartBody.Part.createFormData("id", policy.id.toString()),
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mimeType.toMediaTypeOrNull())),
        )
        // Filtered after the upload returns, so items removed or added meanwhile, such as a
        // deleted photo or another upload, are kept.
        val withoutProgress = photoItems.filterNot { it is ProgressVO && it.id == progressId }
        when (result) {
            is unnamed.Result.Success -> {
                policy = result.value.policy
                resourceProvider.savePolicy(policy)
                // The new photo is the last image that is not a pdf.
                val added = policy.images.lastOrNull { !it.url.endsWith(".pdf") }
                // If the returned policy has no non-pdf image, only the progress item goes.
                photoItems = if (added != null) withoutProgress + PhotoVo3(added) else withoutProgress
                viewState.showPhotos(sortIfSmall(photoItems))
            }
            is unnamed.Result.Failure -> {
                // The policy is left unchanged on failure; only the placeholder is dropped.
                photoItems = withoutProgress
                viewState.showPhotos(sortIfSmall(photoItems))
                viewState.startIntentFromBundle(
                    bundleOf("error_message" to app.getString(R.string.insurance_policy_error_message_loading_image))
                )
                result.error.printStackTrace()
            }
        }
    }
}
