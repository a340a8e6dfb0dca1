/*
 * Presenter for a sheet that lists kinds of documents to add. On first attach it shows or hides
 * the organization group from toggle 212 and may send an analytics event from the "type" argument.
 * A tapped row is mapped to a ProfilePresenter.DocumentType and returned to the opener.
 * initArguments must run before the first attach, because onFirstViewAttach reads arguments.
 */
package ru.syredex.android.profile.top.bottomadding

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.profile.top.ProfilePresenter
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.ProfileBottomAddingView

class ProfileBottomAddingPresenter(
    dispatchers: DispatcherProvider,
    private val app: App,
    private val service: FeatureToggles,
    private val messages: EventTracker,
) : BaseCoroutinePresenter<ProfileBottomAddingView>(dispatchers) {

    /**
     * Set only by initArguments; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var arguments: Bundle

    override fun onFirstViewAttach() {
        presenterScope.launch {
            updateAddingAvailability()
        }

        // A missing "type" reads as 0 and sends nothing. A nonzero value is used as a string
        // resource id and is sent under the key_pos string.
        arguments.getInt("type").takeIf { it != 0 }?.let { param ->
            messages.sendEvent(mapOf(
                app.getString(R.string.key_pos) to app.getString(param),
            ), R.string.action_profile_add_policy)
        }
    }

    /**
     * The organization group is visible only while toggle 212 is off.
     */
    private suspend fun updateAddingAvailability() = viewState.setOrganizationGroupVisible(
        !service.isEnabled(212)
    )

    fun initArguments(args: Bundle) {
        arguments = args
    }

    /**
     * The rows are told apart by their layout ids; the chosen kind goes back to the opener under
     * "arg_bottom_adding_result". An unknown id is ignored.
     */
    fun onItemClick(viewId: Int) {
        val type = when (viewId) {
            R.id.llTransport -> ProfilePresenter.DocumentType.TRANSPORT
            R.id.llOrganization -> ProfilePresenter.DocumentType.ORGANIZATION
            R.id.llDl -> ProfilePresenter.DocumentType.DL
            R.id.llInn -> ProfilePresenter.DocumentType.INN
            R.id.llPassport -> ProfilePresenter.DocumentType.PASSPORT
            R.id.llSnils -> ProfilePresenter.DocumentType.SNILS
            else -> return
        }
        viewState.returnResult(bundleOf("arg_bottom_adding_result" to type))
    }
}
