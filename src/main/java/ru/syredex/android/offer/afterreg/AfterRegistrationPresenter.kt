/*
 * Holds the dialog arguments and maps each user action to a view command. Close, skip and dismiss
 * all open the main screen; sending data does so only after the use case succeeds.
 */
package ru.syredex.android.offer.afterreg

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.bundleOf

import kotlinx.parcelize.Parcelize

import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.offer.afterreg.usecase.SendDataUseCase

class AfterRegistrationPresenter(
        private val sendDataUseCase: SendDataUseCase
) : BasePresenter<AfterRegistrationView>() {

    /**
     * Assigned by the dialog's presenter factory before the first attach. Its empty default means
     * a missing DialogData just skips showData.
     */
    var arguments: Bundle = bundleOf()

    override fun onFirstViewAttach() {
        arguments.getParcelable<DialogData>("argument_dialog_data")?.let {
            viewState.showData(it)
        }
    }

    fun onDismissed() {
        viewState.openMainScreen()
    }

    fun onCloseClick() {
        viewState.openMainScreen()
    }

    fun sendData(
            title: String,
            data: String
    ) {
        // Only the success branch is given here: it opens the main screen, then hides the
        // keyboard.
        interact(sendDataUseCase, SendDataUseCase.Params(title, data)) {
            onSuccess {
                viewState.openMainScreen()
                viewState.hideKeyboard()
            }
        }
    }

    fun onSkipClick() {
        viewState.openMainScreen()
    }

    /**
     * Being Parcelable lets it be stored in the fragment's arguments bundle and read back through
     * getParcelable.
     */
    @Parcelize data class DialogData(
            val image: String,
            val title: String,
            val message: String,
            val inputHint: String,
            val buttonText: String
    ) : Parcelable
}
