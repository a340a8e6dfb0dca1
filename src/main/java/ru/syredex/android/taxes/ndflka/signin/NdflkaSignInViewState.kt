/*
 * Turns each NdflkaSignInView call into a tagged CommandViewState command. The option list and the
 * shown option keep their latest call for a returning view, while clearing and selecting a tab run
 * once.
 */
package ru.syredex.android.taxes.ndflka.signin

import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.CommandViewState

/**
 * The Moxy view state of NdflkaSignInView.
 */
class NdflkaSignInViewState : CommandViewState<NdflkaSignInView>(), NdflkaSignInView {
    private val once = OneExecutionStateStrategy::class.java
    private val latest = AddToEndSingleTagStrategy::class.java

    override fun showOptions(options: List<SignInOption.SignInOptionKind>) =
        command("showOptions", latest) { it.showOptions(options) }

    override fun clearSelection() = command("clearSelection", once) { it.clearSelection() }

    override fun showOption(option: SignInOption.SignInOptionKind) = command("showOption", latest) { it.showOption(option) }

    /**
     * A returning view gets the kept option's form but no tab selection replayed.
     */
    override fun selectOption(position: Int) = command("selectOption", once) { it.selectOption(position) }
}
