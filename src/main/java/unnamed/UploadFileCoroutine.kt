/*
 * Uploads a file to the current policy and shows its progress in the photo list. A placeholder
 * item keyed by the start time is appended to presenter.photoItems, then the repository's upload
 * flow is collected. Each event rewrites that placeholder. Progress updates its value. Completion
 * stores the returned policy and swaps the placeholder for a photo of the last non-PDF image.
 * Failure removes the placeholder and shows an error. Every step shows the list through
 * sortIfSmall but stores the unsorted list back in photoItems.
 */
package unnamed

import android.webkit.MimeTypeMap
import androidx.core.os.bundleOf
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import ru.syredex.android.R
import ru.syredex.android.profile.transport.policy.edit.PolicyEditingPresenter

internal class UploadFileCoroutine(
    private val presenter: PolicyEditingPresenter,
    private val file: File
) {

    // загрузка файла
    suspend operator fun invoke() {
        // The millisecond timestamp is the key that every later emit uses to find this upload's
        // placeholder, which starts at progress 0.
        val progressId = System.currentTimeMillis()
        val workingList = presenter.photoItems + ClickItem2(progressId, 0)
        presenter.viewState.showPhotos(presenter.sortIfSmall(workingList))
        presenter.photoItems = workingList

        val policyId = presenter.policy.id
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(file.toString())
        val mimeType = fileExtension?.let {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase(Locale.getDefault()))
        } ?: "image/*"
        val uploadPhotoParams = UploadPhotoParams(policyId, file, mimeType.toMediaTypeOrNull())

        // collect suspends until the upload flow completes, passing each emitted result to the
        // collector in order.
        presenter.policyRepository.savePolicy(uploadPhotoParams).collect(UploadProgressCollector(presenter, progressId))
    }

    private class UploadProgressCollector(
        private val presenter: PolicyEditingPresenter,
        private val progressId: Long
    ) : FlowCollector<Result<UploadPhotoResult>> {

        override suspend fun emit(value: Result<UploadPhotoResult>) = when (value) {
            is Result.Success -> {
                when (val result = value.value) {
                    is UploadPhotoResult.Progress -> {
                        // Only the placeholder with this upload's id gets the new progress value;
                        // every other item, including other uploads' placeholders, is kept as is.
                        val loadding = ArrayList(presenter.photoItems.map {
                            if (it is ClickItem2 && it.progressId == progressId) {
                                ClickItem2(progressId, result.value)
                            } else it
                        })
                        presenter.viewState.showPhotos(presenter.sortIfSmall(loadding))
                        presenter.photoItems = loadding
                    }
                    is UploadPhotoResult.Loaded -> {
                        presenter.policy = result.policy
                        // last with a predicate throws if every image URL in the new policy ends
                        // with .pdf.
                        val lastImage = presenter.policy.images.last {
                            !it.url.endsWith(".pdf")
                        }
                        // The placeholder becomes a photo item holding the new image, and it keeps
                        // its position in the unsorted list.
                        val loaded = ArrayList(presenter.photoItems.map {
                            if (it is ClickItem2 && it.progressId == progressId) {
                                PhotoVo3().also { photo -> photo.image = lastImage }
                            } else it
                        })
                        presenter.viewState.showPhotos(presenter.sortIfSmall(loaded))
                        presenter.photoItems = loaded
                    }
                }
            }
            is Result.Failure -> {
                val e = value.error
                // Dropping the placeholder means a failed upload leaves no item behind in the
                // list.
                val workingList = ArrayList(presenter.photoItems.filterNot {
                    it is ClickItem2 && it.progressId == progressId
                })
                presenter.viewState.showPhotos(presenter.sortIfSmall(workingList))
                presenter.photoItems = workingList
                presenter.viewState.showErrorMessage(
                    bundleOf(
                        "error_message" to presenter.context.getString(R.string.insurance_policy_error_message_loading_image)
                    )
                )
                e.printStackTrace()
            }
        }
    }

}
