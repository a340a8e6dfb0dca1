/*
 * Runs the presenter's access check, prepares its router, then passes a fresh router transaction
 * to the back-to-final step.
 */
package unnamed

import ru.syredex.android.taxes.add.combo.AddTaxDocsPresenter

class AddTaxDocsFragmentResultCoroutine(
    private val presenter: AddTaxDocsPresenter
) {

    suspend operator fun invoke() {
        val router = presenter.router
        // If check throws, the router is never prepared and no transaction is started.
        presenter.accessChecker.check()
        router.prepare()
        Router.Transaction.backToFinal(router.transaction())
    }
}
