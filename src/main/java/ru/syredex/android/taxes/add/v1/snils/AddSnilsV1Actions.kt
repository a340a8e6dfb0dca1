package ru.syredex.android.taxes.add.v1.snils

import unnamed.FullNameValidator
import unnamed.SnilsCheckRepository

// What the SNILS page (unnamed.AddSnilsFragment2) asks of AddSnilsV1Presenter.

val AddSnilsV1Presenter.formValidator get() = FullNameValidator(resourceFormatter)

/** The SNILS with the name given (surname, name, patronymic in the page's order), sent for its taxes. */
fun AddSnilsV1Presenter.saveSnils(snils: String, fullName: Map<Int, String>) {
    val (surname, name, patronymic) = fullName.values.map { it.ifBlank { null } } + listOf(null, null, null)
    params = SnilsCheckRepository.Params(snils.filter { it.isDigit() }, surname, name, patronymic, captchaToken)
    submit(snils)
}

/** The page's help: the SNILS help, as the other SNILS screens open it. */
fun AddSnilsV1Presenter.openTips() = viewState.showAboutDialog()
