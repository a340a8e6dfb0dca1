/*
 * Uploads a photo with its policy id as a multipart request and streams throttled upload progress
 * into a channel flow, then saves the returned policy and sends the final outcome. A child
 * coroutine collects progress from the request body while the upload call suspends.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.syredex.android.common.entities.Policy

class UploadPhotoUseCase(
   private val remote: BackendApi,
   private val database: PolicyDao,
   private val storage: CarDao
) {

  operator fun invoke(params: UploadPhotoParams) = channelFlow<Outcome<Exception, UploadPhotoResult>> {
      val requestBody = ProgressRequestBody(params.imageFile.asRequestBody(params.type))

      val policyIdPart = MultipartBody.Part.createFormData(
         "policyId",
         null,
         params.policyId.toString().toRequestBody(null)
      )
      val imagePart = MultipartBody.Part.createFormData("image", params.imageFile.name, requestBody)

      val emitProgressJob = launch {
         // With progress 3, 7, 12, 13, scan yields 0, 0, 0, 7, 7, 13 (its seed first), and
         // distinctUntilChanged sends only 0, 7, 13.
         requestBody.progress.asStateFlow()
            // Passes a new value only after a step of more than 5, or when it reaches 100
            .scan(0) { last, current ->
               if (current - last > 5 || current == 100) current else last
            }
            .distinctUntilChanged()
            .collect {
               send(Outcome.Success(UploadPhotoResult.Progress(it)))
            }
      }

      val response = remote.uploadPolicyPhoto(policyIdPart, imagePart)

      val result = response.mapSuccess { policyResponse ->
         savePolicy(policyResponse.policy)
         UploadPhotoResult.Loaded(policyResponse.policy)
      }
      // A StateFlow collection never completes, so without this cancel channelFlow would wait on
      // the job forever, and progress could follow the result.
      emitProgressJob.cancel()
      send(result)
   }

  private suspend fun savePolicy(policy: Policy) {
      database.savePolicy(policy)
  }

  data class UploadPhotoParams(
     val policyId: Long,
     val imageFile: File,
     val type: MediaType?
  )

  sealed class UploadPhotoResult {
    data class Progress(val value: Int) : UploadPhotoResult()
    data class Loaded(val policy: Policy) : UploadPhotoResult()
  }
}
