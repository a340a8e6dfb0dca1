/*
 * Shows a market option's details in a transparent dialog. The nested delegate reads the args from
 * the fragment arguments and caches them, and they are handed to the Moxy presenter when it is
 * created. inflateBinding builds the binding by hand and fails fast if any required child view is
 * missing. showDetails and close, both from ResultView, fill the bound views and dismiss the
 * dialog. The action button forwards to the presenter, while the secondary view only dismisses.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import io.noties.markwon.Markwon
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.widget.tags.TagsContainerView
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.dialog.MarketOptionInfoPresenter

class MarketOptionInfoFragment :
    ViewBindingDialogFragment<MarketOptionInfoBinding>(),
    ResultView,
    ArgsHolder<MarketOptionInfoContract.Args> {

    /**
     * Reading this when the fragment arguments hold no valid Args under args_key makes the
     * delegate throw IllegalStateException.
     */
    override var args: MarketOptionInfoContract.Args by ArgsDelegate(this)

    /**
     * The factory runs when Moxy first creates the presenter and copies args into it, so the
     * fragment arguments must already hold the Args at that point.
     */
    private val presenter by moxyPresenter {
        MarketOptionInfoPresenter(App.appComponent.dispatcherProvider()).also { it.args = args }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it belongs in onCreate and not in a
        // view callback.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MarketOptionInfoBinding {
        val view = inflater.inflate(2131558552, container, false)
        // id always holds the last ID looked up, so the exception at the end names the view that
        // was actually missing. For example, if the Button and ImageView are found but the first
        // TagsContainerView is not, id has already moved to that container's ID.
        var id = 2131361990
        val tvAdditional = ViewBindings.findChildViewById<Button>(view, 2131361990)
        if (tvAdditional != null) {
            id = 2131362421
            val tvSecondary = ViewBindings.findChildViewById<ImageView>(view, 2131362421)
            if (tvSecondary != null) {
                id = 2131363013
                val contTags = ViewBindings.findChildViewById<TagsContainerView>(view, 2131363013)
                if (contTags != null) {
                    id = 2131363016
                    val footerView = ViewBindings.findChildViewById<TagsContainerView>(view, 2131363016)
                    if (footerView != null) {
                        id = 2131363157
                        val ivLogo = ViewBindings.findChildViewById<TextView>(view, 2131363157)
                        if (ivLogo != null) {
                            id = 2131363335
                            val tvMainButton = ViewBindings.findChildViewById<TextView>(view, 2131363335)
                            if (tvMainButton != null) {
                                id = 2131363401
                                // This view must exist, but only its presence is checked and it is
                                // not stored in the binding.
                                if (ViewBindings.findChildViewById<View>(view, 2131363401) != null) {
                                    // The cast assumes the inflated root is a ConstraintLayout;
                                    // any other root type throws ClassCastException here.
                                    return MarketOptionInfoBinding(
                                        view as ConstraintLayout,
                                        tvAdditional,
                                        tvSecondary,
                                        contTags,
                                        footerView,
                                        ivLogo,
                                        tvMainButton
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The cast throws ClassCastException when data is not an Args, and the assignment goes through
     * ArgsDelegate.
     */
    fun restoreState(data: Parcelable) {
        args = data as MarketOptionInfoContract.Args
    }

    fun saveState(): Parcelable = args

    override fun showDetails(details: MarketOptionInfoContract.Args) {
        with(binding) {
            tvMainButton.text = details.title
            // An empty marketingTags list hides contTags, but setTags still receives a lambda
            // returning that list.
            contTags.isGone = details.marketingTags.isEmpty()
            contTags.setTags { details.marketingTags }
            // A new Markwon instance is built on each call and renders detailsInfo as Markdown
            // into the ivLogo TextView.
            Markwon.builder(requireContext()).build()
                .setMarkdown(ivLogo, details.detailsInfo)
            tvAdditional.text = details.buttonText
            tvAdditional.setOnClickListener { presenter.onActionClick() }
            tvSecondary.setOnClickListener { dismiss() }
            // footerView always gets a one-element list holding details.status.
            footerView.setTags { listOf(details.status) }
        }
    }

    override fun close() = dismiss()

    // Reads the args from the fragment arguments once and caches them
    private class ArgsDelegate(fragment: Fragment) :
        FragmentArgsDelegate<MarketOptionInfoContract.Args>(fragment) {

        private var cachedArgs: MarketOptionInfoContract.Args? = null

        // Returns the cache when it is set. Otherwise it reads the Parcelable under args_key and
        // treats BadParcelableException the same as a missing value.
        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): MarketOptionInfoContract.Args {
            val cached = this.cachedArgs

            if (cached != null) {
                return cached
            }

            val externalArgs = try {
                fragment.arguments?.run {
                    // The Bundle's class loader is set to the one that loaded Args, so
                    // unparcelling can resolve that class.
                    classLoader = MarketOptionInfoContract.Args::class.java.classLoader
                    BundleCompat.getParcelable(
                        /* in = */ this,
                        /* key = */ "args_key",
                        /* clazz = */ MarketOptionInfoContract.Args::class.java
                    )
                }
            } catch (e: BadParcelableException) {
                null
            }

            // Only a non-null result is cached, so a failed read throws IllegalStateException and
            // is tried again on the next access.
            return if (externalArgs != null) {
                cachedArgs = externalArgs
                externalArgs
            } else {
                error("Required value was null.")
            }
        }
    }
}
