package ru.syredex.android.common.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import ru.syredex.android.common.app.App
import unnamed.Result as Either
import unnamed.TokenRepository
import unnamed.mapRight

class SendTokenWorker(
	context: Context,
	workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

	val tokenRepository: TokenRepository = App.appComponent.tokenRepositoryProvider.get()

	override suspend fun doWork(): Result {
		// A missing token becomes empty and so takes the empty-token request.
		val token = inputData.getString("token").orEmpty()
		// A missing provider defaults to the FIREBASE value.
		val provider = inputData.getInt("provider", NotificationModel.PushProvider.FIREBASE.value)
		// A Failure ends the work as failed, not retried.
		return when (sendToken(token, provider)) {
			is Either.Success -> Result.success()
			is Either.Failure -> Result.failure()
		}
	}

	suspend fun sendToken(token: String, provider: Int): Either<Exception, Unit> {
		// A blank token is reported through the dedicated empty-token request.
		val result = if (token.isNotBlank()) {
			tokenRepository.send(token, provider)
		} else {
			tokenRepository.sendEmpty()
		}
		return result.mapRight { }
	}

	companion object {
		/**
		 * Queues one send with no input data, as the splash does: the empty-token request then
		 * reports the device.
		 */
		fun enqueue(context: Context) {
			WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.Builder(SendTokenWorker::class.java).build())
		}
	}
}
