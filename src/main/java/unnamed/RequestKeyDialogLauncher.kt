/*
 * Once fragment and requestKey are set, each result opens an SBP bank selection dialog that
 * carries requestKey in the fragment's child manager.
 */
package unnamed

internal class RequestKeyDialogLauncher : ScreenProvider {

    lateinit var dialogFactory: PrepayCallbacks
    lateinit var requestKey: String
    var fragment: PrepayFragment2? = null

    override fun onResult(state: SbpPaymentArgs) {
        // A result that arrives with no fragment is dropped.
        val fragment = fragment ?: return
        val dialog = SelectSbpBankDialog.newInstance(state)
        AppUtils.setRequestKey(dialog, requestKey)
        dialog.show(fragment.childFragmentManager, SelectSbpBankDialog::class.java.simpleName)
    }
}
