/*
 * Asks the API for UIN info on a profile document, passing the captcha's document number and
 * token; the result may be null.
 */
package unnamed

import ru.syredex.android.profile.entities.ProfileDocument

suspend fun AddDlUseCase.block(document: ProfileDocument, captcha: AddDlUseCase.CaptchaParams): UinDto? {
    return api.getFineUinInfo(
        uin = document.id,
        documentNumber = captcha.number,
        captcha = captcha.captchaToken
    )
}
