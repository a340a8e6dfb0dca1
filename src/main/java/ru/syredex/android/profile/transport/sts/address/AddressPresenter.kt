package ru.syredex.android.profile.transport.sts.address

import android.os.Bundle
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.AddressInteractor
import unnamed.AddressView
import unnamed.Analytics as Navigator
import unnamed.b79

class AddressPresenter(
    private val interactor: AddressInteractor,
    private val router: Navigator
) : BasePresenter<AddressView>() {

    private val addresses = mutableListOf<String>()
    private val queryRelay = b79<String>()

    var arguments: Bundle = Bundle.EMPTY

    override fun onFirstViewAttach() {
        // A missing extra becomes an empty string, so the field is prefilled only when an address
        // was passed in.
        arguments.getString("extra_address")
            .orEmpty()
            .also {
                if (it.isNotEmpty()) viewState.fillAddress(it)
            }

        // Only a query left unchanged for 200 ms reaches onQueryTextChanged; the subscription is
        // disposed through compositeDisposable.
        queryRelay.debounce(200, TimeUnit.MILLISECONDS)
            .subscribe(::onQueryTextChanged)
            .let { compositeDisposable.add(it) }
    }

    private fun onQueryTextChanged(query: String) {
        // A blank query clears the list locally and sends no request.
        if (query.isBlank()) {
            addresses.clear()
            viewState.showAddresses(addresses)
        } else {
            interactor.getAddress(query)
                .perform()
                .doOnSubscribe { viewState.setLoading(true) }
                .doFinally { viewState.setLoading(false) }
                .subscribeBy(
                    onSuccess = {
                        addresses.clear()
                        addresses.addAll(it.options)
                        viewState.showAddresses(addresses)
                        viewState.setResultVisibility(true)
                    },
                    onError = viewState::throwable
                )
                .untilDestroy()
        }
    }
}
