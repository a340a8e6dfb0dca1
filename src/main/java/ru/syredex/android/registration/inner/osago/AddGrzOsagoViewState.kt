package ru.syredex.android.registration.inner.osago

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.CommandViewState

class AddGrzOsagoViewState : CommandViewState<AddGrzOsagoView>(), AddGrzOsagoView {

    override fun showGrzInput(grz: String) = command("showGrzInput", AddToEndSingleStrategy::class.java) { it.showGrzInput(grz) }

    override fun openRegistration(grz: String) =
        command("openRegistration", OneExecutionStateStrategy::class.java) { it.openRegistration(grz) }
}
