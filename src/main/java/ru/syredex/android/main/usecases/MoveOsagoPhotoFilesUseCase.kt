package ru.syredex.android.main.usecases

import unnamed.DispatcherProvider
import unnamed.ErrorReporter
import unnamed.FileLocator
import unnamed.PreferenceStore2

/**
 * The one-time move of the policy photos from the Transport cache dir to the Transport files dir
 * (its decompiled pieces are ProviderBundle's value constructor and MovePhotosAction); App runs it
 * on io at every start, and pref_policy_photos_moved makes it run through once.
 */
class MoveOsagoPhotoFilesUseCase(
    val dispatcherProvider: DispatcherProvider,
    private val errorReporter: ErrorReporter,
    private val preferences: PreferenceStore2,
    private val fileLocator: FileLocator,
) {
    fun run() {
        try {
            // The flag is written only after a successful pass, so a failed attempt runs again on
            // the next start.
            if (preferences.preferences.getBoolean("pref_policy_photos_moved", false)) {
                return
            }
            val photosDir = fileLocator.getCacheDir()
            val filesDir = fileLocator.getFilesDir()
            // If the source directory is absent there is nothing to move, but the flag is still
            // set.
            if (photosDir.exists()) {
                photosDir.copyRecursively(filesDir)
                // Deletion runs only after the copy returns, so a failing copy leaves the source
                // intact.
                photosDir.deleteRecursively()
            }
            preferences.writeBoolean("pref_policy_photos_moved", true)
        } catch (exception: Exception) {
            errorReporter.reportError(exception, true)
        }
    }
}
