/*
 * Presenter for a dialog that collects the user's email. title, subtitle and iconUrl are lateinit
 * and must be assigned before the first view attach, which puts them on the view. onSaveClick
 * checks the address locally, sends it through emailRepository.mapResult in presenterScope, and
 * turns the Result2 into one of three outcomes. A success closes the view when editing or shows
 * success otherwise, and a failure shows a message chosen by the error's type.
 */
package ru.syredex.android.settings.email

import android.content.res.Resources
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.launch
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import unnamed.ApiException
import unnamed.ConnectionException
import unnamed.DispatcherProvider
import unnamed.EmailView
import unnamed.EventTracker
import moxy.presenterScope
import unnamed.Result2
import unnamed.ResultTransformer
import unnamed.isValidEmail

class CollectEmailPresenter(
    private val resources: Resources,
    private val emailRepository: ResultTransformer,
    private val messages: EventTracker,
    private val dispatcherProvider: DispatcherProvider
) : BaseCoroutineWithRxPresenter<EmailView>(dispatcherProvider) {

    lateinit var title: String
    lateinit var subtitle: String
    lateinit var iconUrl: String
    /**
     * Picks the success path: true closes the view after saving, false shows the success state
     * instead.
     */
    var isEditing = false

    override fun onFirstViewAttach() {
        // The opened event is sent only on the first attach, not on later reattachments.
        messages.sendEvent(R.string.events_user_email_opened)

        viewState.setDescription(title)
        viewState.setHint(subtitle)
        viewState.loadIcon(iconUrl)
    }

    fun onSaveClick(email: String) {
        if (email.isValidEmail) {
            messages.sendEvent(R.string.events_user_email_update)

            presenterScope.launch {
                viewState.showLoading()
                viewState.showKeyboard()

                val response = emailRepository.mapResult(email)

                when (response) {
                    is Result2.Success<*> -> {
                        val data = response.value

                        if (isEditing) {
                            viewState.close()
                        } else {
                            viewState.showSuccess()
                        }
                    }

                    is Result2.Failure -> {
                        val error = response.error

                        // The branches are checked in order. Host lookup, refused connection and
                        // TLS failures all read as no internet, and a ConnectionException asks to
                        // try later. An ApiException shows the server's own errorMessage when it
                        // is non-null, else the generic text, and any other error also gets the
                        // generic text.
                        val message = when (error) {
                            is UnknownHostException,
                            is ConnectException,
                            is SSLException ->
                                resources.getString(R.string.base_no_internet)

                            is ConnectionException ->
                                resources.getString(R.string.base_error_try_later)

                            is ApiException -> {
                                error.error.errorMessage ?: resources.getString(R.string.common_error_message)
                            }

                            else -> resources.getString(R.string.common_error_message)
                        }

                        viewState.showError(message)
                    }
                }
            }
        } else {
            // An invalid address never reaches the repository; only the field error is shown, and
            // no event is sent.
            val message = resources.getString(R.string.common_invalid_email)

            viewState.showEmailError(message)
        }
    }
}

/** The collect-email dialog's presenter from the graph; the dialog hands it its texts after. */
fun unnamed.AppComponent2.collectEmailPresenter(): CollectEmailPresenter =
    CollectEmailPresenter(resourcesProvider.get(), unnamed.ResultTransformer(apiProvider.get(), userControllerProvider.get()),
        eventTrackerProvider.get(), dispatchersProvider.get())
