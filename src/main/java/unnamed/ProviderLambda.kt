/*
 * Runs one of three bodies chosen by lambdaId, casting receiver to the type that branch expects; a
 * receiver of any other type throws ClassCastException.
 */
package unnamed

import ru.syredex.android.common.database.Database_Impl
import ru.syredex.android.document.DocumentPresenter
import ru.syredex.android.prepay.revolution.extraservices.ExtraServicesPresenter

/** Body shared by several lambdas; [lambdaId] selects which one runs on [receiver]. */
class ProviderLambda(val lambdaId: Int, val receiver: Any) : () -> Any {

    override fun invoke(): Any = when (lambdaId) {
        0 -> DaoImpl(receiver as Database_Impl)
        // Returns the function reference itself, bound to the current extractor, instead of
        // calling it.
        1 -> (receiver as ExtraServicesPresenter).screenConfigExtractor::getScreenConfig
        else -> {
            val presenter = (receiver as PayByUinFragment).presenter
            presenter.router.openDocument(
                presenter.context.getString(2131953525),
                DocumentPresenter.Type.OFFER,
                null
            )
            // Returns Unit so this side-effect branch still satisfies the Any result type.
            Unit
        }
    }
}
