/*
 * Loads the plate's insurance policies from the backend, picks one and shows its details and
 * photos, so vehiclePlate must be set before the view first attaches. Edits to series, number and
 * end date go into the saved fields, and save is enabled while they differ from the loaded policy.
 * Saving goes through the edit interactor and then reloads. A registry policy can instead be
 * reported to the backend as invalid. Photos are the policy's preview URL plus files in a folder
 * resolved from plate, series and number, and picked images are copied into that folder.
 */
package ru.syredex.android.osago.policy.info

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.launch
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.insurance.OsagoPolicy
import ru.syredex.android.osago.settings.entity.InvalidatePolicyRequest
import unnamed.BackendApi
import unnamed.DateFormatter
import unnamed.DeletePolicyUseCase2
import unnamed.DispatcherProvider
import unnamed.EditOsagoPolicyInteractor
import unnamed.EventTracker
import unnamed.FileLocator
import unnamed.OsagoPolicyEntity
import unnamed.OsagoPolicyInfoView
import unnamed.PendingPhoto
import unnamed.PolicyViewObject
import unnamed.PhotoVO as PhotoVo
import unnamed.Result
import unnamed.deleteOsagoPolicy
import unnamed.errorToBundle
import unnamed.listTransportFiles
import moxy.presenterScope

class OsagoPolicyInfoPresenter(
    dispatcherProvider: DispatcherProvider,
    val app: App,
    val messageHelper: EventTracker,
    val api: BackendApi,
    val imageLoader: DeletePolicyUseCase2,
    val resourceProvider: EditOsagoPolicyInteractor,
    val photoDirectoryProvider: FileLocator
) : BaseCoroutinePresenter<OsagoPolicyInfoView>(dispatcherProvider) {

    /**
     * Must be assigned before onFirstViewAttach, since loading, photo listing and saving all read
     * it.
     */
    lateinit var vehiclePlate: String
    /**
     * The policy last shown; onSaveClick and onDialogConfirm return early while it is null.
     */
    var policy: OsagoPolicyEntity? = null
    /**
     * When set, saveUriToFile writes into this file instead of creating one; addPhoto clears it
     * after each copy.
     */
    var photoFile: File? = null
    /**
     * These hold the editor's current values; showPolicy sets them equal to the policy's own, and
     * edits make them differ.
     */
    var savedSeries: String? = null
    var savedNumber: String? = null
    var savedDate: Long? = null

    fun saveUriToFile(context: Context, fileLocator: FileLocator, uri: Uri) {
        // A content URI's extension comes from its MIME type, e.g. image/jpeg gives jpg, and is
        // empty when the type is unknown; other URIs take it from their path.
        val extension = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: ""
        } else {
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path ?: "")).toString())
        }
        // Reuses photoFile when one is set, otherwise makes a new file in the policy's folder.
        val target = photoFile ?: createPhotoFile(fileLocator, extension)

        // Copies only when the stream opens and a target exists, otherwise the pick is dropped
        // without notice; use closes both streams.
        context.contentResolver.openInputStream(uri)?.use { input ->
            target?.let {
                it.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        }
    }

    /**
     * The preview, if any, comes first as a remote entry carrying its download URL, then each
     * local file becomes its own entry.
     */
    fun showPhotos(policy: OsagoPolicyEntity) {
        presenterScope.launch {
            val photos = ArrayList<PhotoVo>()

            policy.previewUrl?.let { url ->
                photos.add(PhotoVo(null, url, policy.downloadUrl))
            }

            // Example: a preview and two local files make three photos, which is under four, so
            // the add slot is appended as a fourth item; four or more photos get no slot.
            photos.addAll(
                listTransportFiles(policy, app, vehiclePlate).map {
                    PhotoVo(it, null, null)
                }
            )

            // the add slot follows while there are fewer than four photos
            val finallyPhotos = if (photos.size < 4) photos + PendingPhoto else photos
            this@OsagoPolicyInfoPresenter.photos = finallyPhotos
            viewState.showItems(
                finallyPhotos
            )
        }
    }

    fun updateHasChanges() {
        // Example: right after showPolicy all three pairs match and save is disabled; entering a
        // different number enables it, and typing the old number back disables it again.
        val hasChanges = policy?.series != savedSeries || policy?.number != savedNumber || policy?.expirationDate != savedDate
        viewState.setEnabled(hasChanges)
    }

    /**
     * Records a screen event, then starts loading; Moxy calls this once per presenter, not on
     * every reattach.
     */
    override fun onFirstViewAttach() {
        messageHelper.trackEvent(2131952338)
        loadPolicy()
    }

    val context: Context get() = app

    /** The photos on screen (files of the policy's folder, the preview) and the add-photo slot. */
    var photos: List<Any> = emptyList()

    /** The plate's policy in force (else its latest), from the backend; none: the screen closes. */
    fun loadPolicy() {
        // Progress is hidden on both outcomes before anything else is shown.
        viewState.showProgress()
        presenterScope.launch {
            when (val result = api.getInsurancePolicies(vehiclePlate)) {
                is Result.Success -> {
                    viewState.hideProgress()
                    val items = result.value.items.filter { it.status != "invalid" }
                    // Example: statuses invalid, expired, active yield the active one; invalid,
                    // expired, expired yield the last expired one; only invalid ones leave
                    // nothing, and the empty state shows.
                    val found = items.firstOrNull { it.status == "active" } ?: items.lastOrNull()
                    if (found == null) viewState.showEmptyState() else showPolicy(found.toEntity())
                }
                is Result.Failure -> {
                    viewState.hideProgress()
                    // A backend failure becomes a bundle from which the view starts an activity.
                    viewState.startActivityFromBundle(result.error.errorToBundle())
                }
            }
        }
    }

    /**
     * A missing rsaId becomes 0 in the first field, the second is always 0, and both dates are
     * parsed from the backend's strings.
     */
    private fun OsagoPolicy.toEntity() = OsagoPolicyEntity(rsaId ?: 0, 0, rsaId, status, source, series, number,
        DateFormatter.parseMillis(startDate), DateFormatter.parseMillis(expirationDate), companyName, companyLogoUrl,
        downloadUrl, previewUrl)

    /** A registry policy stands as the registry holds it (it can be reported as not the user's); the user's own can be edited. */
    private val OsagoPolicyEntity.isOriginal get() = source == "rsa"

    /**
     * The two flags passed to the view are isOriginal and its negation, so an "rsa" policy gives
     * true, false and any other source gives false, true.
     */
    fun showPolicy(policy: OsagoPolicyEntity) {
        this.policy = policy
        savedSeries = policy.series
        savedNumber = policy.number
        savedDate = policy.expirationDate
        viewState.showDetails(PolicyViewObject(policy.series, policy.number,
            policy.expirationDate?.let { DateFormatter.format(it, "dd.MM.yyyy") }, policy.isOriginal, !policy.isOriginal))
        updateHasChanges()
        showPhotos(policy)
    }

    fun onBackClick() = viewState.showEmptyState()

    fun onSeriesClick() = viewState.hideRefresh2()

    fun onSeriesSelected(series: String) {
        savedSeries = series
        // Only the new series goes to the view, with the flags fixed as for an editable policy.
        viewState.showDetails(PolicyViewObject(series, null, null, false, true))
        updateHasChanges()
    }

    fun onNumberChanged(number: String) {
        savedNumber = number
        updateHasChanges()
    }

    fun onDateClick() {
        viewState.hideContent()
        viewState.closeScreen()
    }

    fun onDateSelected(date: Long) {
        savedDate = date
        // The picked millisecond date is shown in dd.MM.yyyy form and is what onSaveClick sends.
        viewState.showDetails(PolicyViewObject(null, null, DateFormatter.format(date, "dd.MM.yyyy"), false, true))
        updateHasChanges()
    }

    fun onDateCancel() = Unit

    /** The number must be ten digits; then the backend's policy takes the new series, number and end date. */
    fun onSaveClick(series: String, number: String, date: String) {
        val old = policy ?: return
        // Example: "123456789" (nine digits) or "12345678AB" fails, shows the error and sends
        // nothing, because the whole string must match.
        if (!number.matches(Regex("\\d{10}"))) {
            viewState.showNumberError(app.getString(2131951685))
            return
        }
        viewState.showLoading()
        presenterScope.launch {
            // savedDate is preferred; the date text is parsed only when no date was loaded or
            // picked.
            val result = resourceProvider.editPolicy(
                EditOsagoPolicyInteractor.Params(vehiclePlate, old, series, number, savedDate ?: DateFormatter.parseMillis(date))
            )
            viewState.hideProgress()
            // On success the policy is reloaded from the backend, so the screen shows what was
            // stored.
            when (result) {
                is Result.Success -> loadPolicy()
                is Result.Failure -> viewState.startActivityFromBundle(result.error.errorToBundle())
            }
        }
    }

    /** The delete icon: the user's own policy is deleted, a registry one reported as not the user's (each asked first). */
    fun onRetryClick() {
        if (policy?.isOriginal == true) viewState.showSuccess() else viewState.showRetry()
    }

    fun onDeleteConfirm() {
        // The deletion itself is done by deleteOsagoPolicy, which receives this presenter.
        presenterScope.launch { deleteOsagoPolicy(this@OsagoPolicyInfoPresenter) }
    }

    /** The registry's policy is not the user's: the backend marks it invalid, and the screen closes. */
    fun onDialogConfirm() {
        val old = policy ?: return
        viewState.showLoading()
        presenterScope.launch {
            // The series and number are joined without a separator, e.g. XXX and 0123456789 give
            // XXX0123456789.
            val result = api.invalidateOsagoPolicy(InvalidatePolicyRequest(old.series + old.number))
            viewState.hideProgress()
            when (result) {
                is Result.Success -> viewState.hideRefresh()
                is Result.Failure -> viewState.startActivityFromBundle(result.error.errorToBundle())
            }
        }
    }

    fun onDialogCancel() = Unit

    /** An add slot opens the picker of a photo; a photo opens full size. */
    fun onPhotoClick(item: Any, args: Bundle) {
        // Any other item type is ignored.
        when (item) {
            is PhotoVo -> viewState.showInfo(item)
            is PendingPhoto -> viewState.openIntent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }
    }

    fun onCameraPermissionResult(granted: Boolean) {
        if (granted) viewState.takePhoto()
    }

    fun onPhotoDeleted(bundle: Bundle) {
        // Rebuilds the photo list for the current policy; nothing happens before one is loaded.
        policy?.let(::showPhotos)
    }

    /** The picked photo is copied into the policy's folder. */
    fun addPhoto(context: Context, photos: List<Any>, uri: Uri) {
        saveUriToFile(context, photoDirectoryProvider, uri)
        // Cleared so that the next pick makes a new file rather than overwriting this one.
        photoFile = null
    }

    /**
     * Returns null when no policy is shown or creating the file throws an IOException. The folder
     * comes from plate, series and number and is made when missing, and the file is named by a
     * random UUID, a dot and the extension.
     */
    fun createPhotoFile(fileLocator: FileLocator, extension: String): File? {
        return try {
            policy?.let {
                fileLocator.resolveFile(vehiclePlate, it.series, it.number).run {
                    if (!this.exists()) this.mkdirs()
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
