package ru.syredex.android.registration.inner.sts

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.CommandViewState

class AddStsViewState : CommandViewState<AddStsView>(), AddStsView {

    override fun setToolbarTitle(title: String) =
        command("setToolbarTitle", AddToEndSingleStrategy::class.java) { it.setToolbarTitle(title) }

    override fun setAcceptButtonText(text: Int) =
        command("setAcceptButtonText", AddToEndSingleStrategy::class.java) { it.setAcceptButtonText(text) }

    override fun setKeyboard(keyboard: Int) =
        command("setKeyboard", AddToEndSingleStrategy::class.java) { it.setKeyboard(keyboard) }

    override fun showCountInfo(title: String, subtitle: String) =
        command("showCountInfo", AddToEndSingleStrategy::class.java) { it.showCountInfo(title, subtitle) }

    override fun setGrz(grz: String) = command("setGrz", OneExecutionStateStrategy::class.java) { it.setGrz(grz) }

    override fun focusSts() = command("focusSts", OneExecutionStateStrategy::class.java) { it.focusSts() }

    override fun showStsError() = command("showStsError", OneExecutionStateStrategy::class.java) { it.showStsError() }

    override fun showAboutDialog() = command("showAboutDialog", OneExecutionStateStrategy::class.java) { it.showAboutDialog() }

    override fun showRemindDialog() = command("showRemindDialog", OneExecutionStateStrategy::class.java) { it.showRemindDialog() }

    override fun showFinesCountDialog(count: Int, title: String, subtitle: String) =
        command("showFinesCountDialog", OneExecutionStateStrategy::class.java) { it.showFinesCountDialog(count, title, subtitle) }

    override fun openNextScreen(sts: String?, grz: String?, isOrganization: Boolean) =
        command("openNextScreen", OneExecutionStateStrategy::class.java) { it.openNextScreen(sts, grz, isOrganization) }

    override fun closeScreen() = command("closeScreen", OneExecutionStateStrategy::class.java) { it.closeScreen() }
}
