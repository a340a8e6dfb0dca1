/*
 * Presents the two sign-in options to the view and logs which one is shown. It can also
 * auto-select the confirmation option on first attach if a pending selection was requested
 * beforehand.
 */
package ru.syredex.android.taxes.ndflka.signin

import unnamed.EventTracker as AnalyticsManager
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.DispatcherProvider as CoroutineDispatcherProvider

class NdflkaSignInPresenter(
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val analyticsManager: AnalyticsManager
) : BaseCoroutinePresenter<NdflkaSignInView>(coroutineDispatcherProvider) {

    /**
     * Must be set through setPendingSelection before the first view attaches. onFirstViewAttach
     * reads it and then clears it.
     */
    private var pendingSelection = false

    private val options = listOf<SignInOption.SignInOptionKind>(
        SignInOption.SignInOptionKind.PasswordOption,
        SignInOption.SignInOptionKind.ConfirmOption
    )

    private fun logOption(option: SignInOption.SignInOptionKind) {
        analyticsManager.logEvent(when (option) {
            is SignInOption.SignInOptionKind.ConfirmOption -> R.string.analytics_show_confirmation_ndflka_authorization
            is SignInOption.SignInOptionKind.PasswordOption -> R.string.analytics_show_password_ndflka_authorization
        })
    }

    fun onOptionSelected(position: Int) {
        // position indexes options: 0 is PasswordOption and 1 is ConfirmOption. A position outside
        // that range throws IndexOutOfBoundsException.
        val option = options[position]
        viewState.clearSelection()
        viewState.showOption(option)
        logOption(option)
    }

    fun setPendingSelection(pending: Boolean) {
        pendingSelection = pending
    }

    override fun onFirstViewAttach() {
        viewState.showOptions(options)

        if (pendingSelection) {
            pendingSelection = false
            // Gives 1 with the current list. indexOfFirst would return -1 if ConfirmOption were
            // absent.
            val index = options.indexOfFirst { it is SignInOption.SignInOptionKind.ConfirmOption }
            viewState.selectOption(index)
        }
    }

}
