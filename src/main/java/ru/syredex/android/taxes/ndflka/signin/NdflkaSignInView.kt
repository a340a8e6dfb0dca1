package ru.syredex.android.taxes.ndflka.signin

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The tax service sign-in: the ways to sign in as tabs, and the form of the chosen one.
 */
interface NdflkaSignInView : MvpView {
    @AddToEndSingle
    fun showOptions(options: List<SignInOption.SignInOptionKind>)

    @OneExecution
    fun clearSelection()

    @AddToEndSingle
    fun showOption(option: SignInOption.SignInOptionKind)

    /** Selects the option at this position of the list showOptions gave. */
    @OneExecution
    fun selectOption(position: Int)
}
