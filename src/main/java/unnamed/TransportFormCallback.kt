/*
 * Runs after each text change in the transport form: it applies the change, then compares the
 * plate and name fields with the presenter's saved transport. includePersonal is set when the
 * plate differs, and saving is enabled when either field differs. Without a saved transport,
 * nothing is recomputed.
 */
package unnamed

import android.widget.EditText

class TransportFormCallback(
    private val fragment: ProfileTransportFragment,
    private val form: MvpBaseFormHolder
) : TriFunction5<EditText, String?, String?, String?, String?, Unit> {
    override fun invoke2(
        editText: EditText,
        fragmentResult: String?,
        oldValue: String?,
        newValue: String?,
        callback: String?
    ) {
        applyTextChange(editText, fragmentResult, oldValue, newValue, callback)

        val presenter = fragment.presenter
        val plateNumber = form.plateNumberInput.textString()
        val customName = form.nameInput.textString()
        with(presenter) {
            if (transport != null) {
                val savedPlateNumber = transport?.plateText?.normalized()
                // Both plates go through normalized() before comparing, and a missing saved plate
                // counts as empty.
                val isPlateNumberSame = plateNumber.normalized() == (savedPlateNumber ?: "")
                includePersonal = !isPlateNumberSame

                // Names are compared exactly, and a missing saved name counts as empty.
                val isCustomNameSame = customName == (transport?.customName ?: "")
                // Something differs from the saved transport
                (viewState as ProfileTransportView).setSaveEnabled(includePersonal || !isCustomNameSame)
            }
        }
    }
}
