/*
 * Hands the entered full name to scopeLauncher for submission.
 */
package unnamed

import ru.syredex.android.taxes.add.v1.passport.AddPassportV1Presenter

suspend fun AddPassportV1Presenter.submitFullName(name: String) {
    scopeLauncher.submit(name)
}
