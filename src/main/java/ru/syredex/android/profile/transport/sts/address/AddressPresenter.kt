/*
 * Runs an address search screen. The presenter fills the field from the "extra_address" argument,
 * debounces typed text, and asks the interactor for address options on the io scheduler. It shows
 * the results as AddressOptionVO items, and returnAddress hands back the latest field text and
 * exits. searchText, addresses and the disposables are shared between the query path and the exit
 * path. onFirstViewAttach must run before typing counts, because the PublishSubject drops text
 * sent before it has a subscriber.
 */
package ru.syredex.android.profile.transport.sts.address

import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.AddressInteractor
import unnamed.AddressOptionVO
import unnamed.AddressView
import unnamed.Analytics
import unnamed.AppUtils

class AddressPresenter(
    private val interactor: AddressInteractor,
    private val router: Analytics
) : BasePresenter<AddressView>() {

    /**
     * Holds the options from the last successful search and is cleared before each refill.
     */
    private val addresses = mutableListOf<String>()
    private val queryRelay = PublishSubject.create<String>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Setting a new request disposes the previous one, so only the newest query can deliver
     * results. Adding it to the composite lets onDestroy cancel it too.
     */
    private val requestDisposable = SerialDisposable().also { compositeDisposable.add(it) }

    /** The text of the search field, handed back by returnAddress. */
    private var searchText = ""

    /**
     * Must be set before onFirstViewAttach. The default empty bundle gives no prefilled address.
     */
    var arguments: Bundle = Bundle.EMPTY

    override fun onFirstViewAttach() {
        // A missing key and an empty string both leave the field untouched.
        arguments.getString("extra_address")
            .orEmpty()
            .also {
                if (it.isNotEmpty()) {
                    searchText = it
                    viewState.fillAddress(it)
                }
            }

        // Text sent within 200 ms of the next is dropped, so typing "Len" then "Leni" quickly
        // searches only "Leni". Debounce emits off the main thread, hence observeOn.
        queryRelay.debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onQueryTextChanged)
            .let { compositeDisposable.add(it) }
    }

    fun onSearchTextChanged(text: String) {
        searchText = text
        queryRelay.onNext(text)
    }

    /** A tapped suggestion becomes the text of the search field. */
    fun clickItem(item: Any, args: Bundle) {
        val address = (item as AddressOptionVO).address
        viewState.setSearchText(address)
    }

    /** Hands the field's text back as the address and leaves the screen. */
    fun returnAddress() {
        viewState.hideKeyboard()
        // searchText is updated on every keystroke before the debounce. It is returned even if no
        // search ran for it.
        viewState.searchDone(searchText)
        router.exit()
    }

    override fun onDestroy() {
        // Stops the debounced subscription and any in-flight request, so no callback reaches a
        // destroyed view.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun onQueryTextChanged(query: String) {
        // Cancels any pending request first, so an older response cannot replace the result of
        // this query, blank or not.
        requestDisposable.set(null)
        // A blank query such as "   " empties the list without a network call.
        if (query.isBlank()) {
            addresses.clear()
            viewState.setItems(addresses.map(::AddressOptionVO))
        } else {
            // doFinally restores the content view after success, error or cancellation, undoing
            // showLoading.
            interactor.getAddress(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.showContent() }
                .subscribeBy(
                    onSuccess = {
                        addresses.clear()
                        addresses.addAll(it.options)
                        viewState.setItems(addresses.map(::AddressOptionVO))
                    },
                    onError = { viewState.showError(AppUtils.errorToBundle(it)) }
                )
                .let { requestDisposable.set(it) }
        }
    }
}
