/*
 * Loads the payer's name for the requested ids and payment type and pushes it into the full-name
 * presenter's state and flows. On failure it emits null to resultFlow, shows an empty name field
 * and stops. On success it joins the name parts, shows them, feeds the input and validation flows,
 * updates the hint controller, and finally reports whether the surname is blank.
 */
package ru.syredex.android.prepay.revolution.fullname

import ru.syredex.android.R
import ru.syredex.android.prepay.entity.FioResponse
import unnamed.ApiResult
import unnamed.OutlineTextFieldVO
import unnamed.PaymentInfoUseCase
import unnamed.PaymentParams

suspend fun FullNameForPaymentPresenter.getFio(request: PaymentInfoUseCase.Params) {
    val result = debtInfoMapper.repository.getFio(
        ids = request.ids,
        paymentType = request.paymentType.value,
    )
    val fio: FioResponse = when (result) {
        is ApiResult.Failure -> {
            // Null is the failure signal, distinct from the true/false emitted on success.
            resultFlow.emit(null)
            messageState.show(
                OutlineTextFieldVO(
                    text = "",
                    hint = stringProvider.getString(R.string.hint_full_name),
                    false,
                )
            )
            return
        }
        is ApiResult.Success -> result.value
    }
    // Null parts are skipped, so lastName "A", firstName null and patronymic "C" give "A C"; all
    // null gives an empty string.
    val spacedFullName = listOfNotNull(fio.lastName, fio.firstName, fio.patronymic).joinToString(" ")
    val messageVO = OutlineTextFieldVO(
        text = spacedFullName,
        hint = stringProvider.getString(R.string.hint_full_name),
        false,
    )
    messageState.show(messageVO)
    inputTextFlow.emit(spacedFullName)
    // Validation starts unfocused with no error, seeded with the fetched parts as they are, nulls
    // included.
    validationRequestFlow.emit(FullNameForPaymentPresenter.NameValidationStatus(
        focused = false,
        nameValidationInfo = FullNameForPaymentPresenter.NameValidationInfo(
            fullName = messageVO.text,
            surname = fio.lastName,
            name = fio.firstName,
            patronymic = fio.patronymic,
            error = null,
            lastError = null,
        )
    ))
    // Nulls become empty strings here, so the parameters never carry null.
    val paymentParams = PaymentParams(
        lastName = fio.lastName.orEmpty(),
        firstName = fio.firstName.orEmpty(),
        patronymic = fio.patronymic.orEmpty(),
    )
    inputHintController.update(request.ids, paymentParams)
    // Emits true when the surname is absent or whitespace only, e.g. a null lastName becomes ""
    // and gives true.
    resultFlow.emit(paymentParams.lastName.isBlank())
}
