package ru.syredex.android.osago.policy.info

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.launch
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.AppComponentImpl
import unnamed.DeletePolicyUseCase2
import unnamed.DispatcherProvider
import unnamed.EditOsagoPolicyInteractor
import unnamed.EventTracker
import unnamed.FileLocator
import unnamed.FileStorage
import unnamed.OsagoPolicyEntity
import unnamed.OsagoPolicyInfoView
import unnamed.PhotoVO as PhotoVo
import unnamed.SuspendRunner
import unnamed.listTransportFiles
import moxy.presenterScope

/**
 * Keeps the policy being shown and the series, number and date to compare it against. vehiclePlate
 * must be set before any photo or file method runs.
 */
class OsagoPolicyInfoPresenter(
    dispatcherProvider: DispatcherProvider,
    val app: App,
    val messageHelper: EventTracker,
    val fileStorage: FileStorage,
    val imageLoader: DeletePolicyUseCase2,
    val resourceProvider: EditOsagoPolicyInteractor,
    val photoDirectoryProvider: FileLocator,
    val photoDownloader: SuspendRunner
) : BaseCoroutinePresenter<OsagoPolicyInfoView>(dispatcherProvider) {

    lateinit var vehiclePlate: String
    var policy: OsagoPolicyEntity? = null
    var photoFile: File? = null
    var savedSeries: String? = null
    var savedNumber: String? = null
    var savedDate: Long? = null

    fun saveUriToFile(context: Context, fileLocator: FileLocator, uri: Uri) {
        // Content URIs carry no usable file extension, so it comes from the resolver's MIME type,
        // or an empty string when the type is unknown.
        val extension = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: ""
        } else {
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path ?: "")).toString())
        }
        // Reuses photoFile when set, so a repeat save overwrites the same file instead of creating
        // another one.
        val target = photoFile ?: createPhotoFile(fileLocator, extension)

        // If the stream cannot be opened or no target file exists, nothing is written and no error
        // is raised.
        context.contentResolver.openInputStream(uri)?.use { input ->
            target?.let {
                it.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        }
    }

    fun showPhotos(policy: OsagoPolicyEntity) {
        presenterScope.launch {
            val photos = ArrayList<PhotoVo>()

            // The preview is added first so it always sits ahead of the transport files.
            policy.previewUrl?.let { url ->
                val file = photoDownloader.launch(url)
                photos.add(PhotoVo(file, url, policy.downloadUrl))
            }

            photos.addAll(
                listTransportFiles(policy, app, vehiclePlate).map {
                    PhotoVo(it)
                }
            )

            // add empty photos
            val finallyPhotos = if (photos.size < 4) photos + AppComponentImpl.getData else photos
            viewState.showItems(
                finallyPhotos
            )
        }
    }

    fun updateHasChanges() {
        // Any differing field enables the control. A null policy compared with all-null saved
        // values leaves it disabled.
        val hasChanges = policy?.series != savedSeries || policy?.number != savedNumber || policy?.expirationDate != savedDate
        viewState.setEnabled(hasChanges)
    }

    override fun onFirstViewAttach() {
        messageHelper.trackEvent(2131952338)
    }

    /**
     * Returns null when no policy is set or the file cannot be created.
     */
    fun createPhotoFile(fileLocator: FileLocator, extension: String): File? {
        return try {
            policy?.let {
                fileLocator.resolveFile(vehiclePlate, it.series, it.number).run {
                    // The directory must exist first, or createNewFile throws IOException.
                    if (!this.exists()) this.mkdirs()
                    // A random name keeps each new save from clashing with earlier photos in the
                    // same policy directory.
                    File(this, "${UUID.randomUUID()}.$extension")
                        .apply {
                            createNewFile()
                        }
                }
            }
        } catch (e: IOException) {
            null
        }
    }
}
