/*
 * Drives a web-page view that shows a document. Arguments arrive from intent extras or restored
 * state and live in one ArgsHolder2, which the args property, initArguments, restoreState and
 * saveState all share. For that reason initArguments or restoreState must run before the first
 * attach. On first attach the presenter sets the title, then either loads the given URL directly
 * or, with no URL, shows loading while DocumentLoader resolves one by type. A failure ends the
 * loading state and shows the error.
 */
package ru.syredex.android.document

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.launch
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.test.TestHelper
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DispatcherProvider
import unnamed.EventTracker
import moxy.presenterScope
import unnamed.Result
import unnamed.WebPageView
import unnamed.errorToBundle

class DocumentPresenter(
    dispatcherProvider: DispatcherProvider,
    private val loader: DocumentLoader,
    private val messenger: EventTracker,
    private val testHelper: TestHelper
) : BaseCoroutinePresenter<WebPageView>(dispatcherProvider), ArgsHolder<Args> {

    private val savedArgs = ArgsHolder2<Args>()

    override var args: Args
        get() = savedArgs.args
        set(value) {
            savedArgs.args = value
        }

    /**
     * Reads the extras DocumentActivity.createIntent writes: the title and the type's Int value.
     */
    fun initArguments(extras: Bundle) {
        val type = DocumentActivity.DocumentType.fromValue(extras.getInt("extra_type"))
        // The activity's enum is converted to this one by constant name, so both must declare the
        // same names or valueOf throws; a missing title becomes empty.
        savedArgs.args = Args(null, DocumentType.valueOf(type.name), extras.getString("extra_title").orEmpty())
    }

    /**
     * The page has finished loading in the view, so the loading state ends.
     */
    fun onPageLoaded() {
        viewState.showContent()
    }

    override fun onFirstViewAttach() {
        val args = savedArgs.args

        viewState.setTitle(args.title)

        if (!args.url.isNullOrBlank()) {
            viewState.loadUrl(args.url)
        } else {
            // With a blank URL and no type, this throws IllegalArgumentException.
            val type = requireNotNull(args.type) { "if url is empty type is required" }

            presenterScope.launch {
                viewState.showLoading()

                when (val result = loader.loadDocument(type)) {
                    is Result.Success -> {
                        viewState.loadUrl(result.value)
                    }
                    is Result.Failure -> {
                        result.error.printStackTrace()
                        // The loading state is ended before the error is shown, so the view leaves
                        // loading even when nothing loads.
                        viewState.showContent()
                        viewState.showError(result.error.errorToBundle())
                    }
                }
            }
        }

        // Runs on every first attach, right after the load starts and without waiting for its
        // outcome.
        messenger.trackEventById(R.string.open_third_party_documents)
    }

    fun restoreState(parcelable: Parcelable) {
        // Anything other than Args throws ClassCastException here.
        val args = parcelable as Args
        savedArgs.args = args
    }

    fun saveState(): Parcelable {
        return savedArgs.args
    }

    /**
     * Parcels by constant name, so renaming a constant makes older parcels unreadable.
     */
    enum class DocumentType : Parcelable {
        OFFER, PRIVACY_POLICY, PERSONAL_DATA_POLICY, PERSONAL_DATA_AGREEMENT, YANDEX_MAP_TERMS_OF_USE;

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DocumentType> = object : Parcelable.Creator<DocumentType> {
                override fun createFromParcel(parcel: Parcel): DocumentType {
                    val name = parcel.readString()
                    // The !! throws on a null string, and valueOf throws on an unknown name.
                    return valueOf(name!!)
                }

                override fun newArray(size: Int): Array<DocumentType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
