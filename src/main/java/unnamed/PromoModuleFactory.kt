package unnamed

import android.os.Bundle
import ru.syredex.android.profile.inn.ProfileInnFragment

/**
 * The action callback of the INN screen's promo modules (OptionalModuleUtils.addModules): the
 * module's widget and its action bundle go to the screen's promo presenter.
 */
class PromoModuleFactory(private val fragment: ProfileInnFragment) : (Any, Bundle) -> Unit {
    override fun invoke(widget: Any, bundle: Bundle) = fragment.promoDataPresenter.handleWidgetAction(bundle, widget)
}
