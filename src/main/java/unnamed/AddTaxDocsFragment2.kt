/*
 * Shows the tax documents list. A moxy presenter pushes list items, info dialogs and toolbar
 * visibility into the view through the AddTaxDocsView methods. The fragment reads its parcelable
 * arguments from the bundle on first use and builds its binding by looking up views by id.
 * setupViews then sets up the RecyclerView adapter that setItems later feeds and the toolbar that
 * setToolbarVisible later toggles.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import java.util.Objects
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.taxes.add.v1.AddTaxDocsV1Presenter
import ru.syredex.android.taxes.add.v1.viewholders.TextButtonVO
import ru.syredex.android.taxes.add.v1.viewholders.widget.InfoDialog

class AddTaxDocsFragment2() : BaseMvpFragment2<AddTaxDocsBinding>(),
    AddTaxDocsView,
    ArgsHolder<AddTaxDocsArgs> {

    /**
     * Moxy keeps this presenter under the ".presenter" tag. The presenter is built by
     * AddTaxDocsPresenterProvider from 0 and this fragment.
     */
    private val presenter: AddTaxDocsV1Presenter by moxyPresenter(".presenter", AddTaxDocsPresenterProvider(0, this))

    // Arguments are read once from the fragment bundle and cached afterwards
    override var args: AddTaxDocsArgs by object : FragmentArgsDelegate<AddTaxDocsArgs>(this) {
        // Stays null until the first read; after that it holds the arguments for the fragment's
        // lifetime.
        private var value: AddTaxDocsArgs? = null

        // On the first read this sets the bundle's class loader so AddTaxDocsArgs can be
        // unmarshalled, then reads "args_key". A missing bundle, a missing key or a
        // BadParcelableException all yield null, and checkNotNull then throws
        // IllegalStateException. Later reads return the cached value and never touch the bundle
        // again.
        override operator fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): AddTaxDocsArgs {
            val cached = value
            if (cached == null) {
                val arguments = fragment.arguments
                val parcelable = if (arguments != null) {
                    try {
                        arguments.classLoader = AddTaxDocsArgs::class.java.classLoader
                        BundleCompat.getParcelable(arguments, "args_key", AddTaxDocsArgs::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                val loaded = checkNotNull(parcelable)
                value = loaded
                return loaded
            }
            return cached
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is true only when there is no saved state, so a fragment recreated from a saved
        // bundle tells the presenter it is not its first launch.
        presenter.isFirstLaunch = savedInstanceState == null
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): AddTaxDocsBinding {
        // The layout is inflated without attaching it to the container. Its root must be a
        // FrameLayout, or the next cast throws.
        val view = inflater.inflate(2131558556, container, false)
        val root = view as FrameLayout
        // id of the view that is reported when it is missing in the layout
        var missingId = 2131362875
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362875)
        if (recyclerView != null) {
            missingId = 2131363081
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131363081)
            if (toolbar != null) {
                return AddTaxDocsBinding(root, recyclerView, toolbar)
            }
        }
        // This is reached only when one of the two lookups returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun setupViews() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)

            adapter = ListAdapterHolder(
                ObjectDiffCallback,
                AddTaxDocsItemAction(this@AddTaxDocsFragment2, 0),
                null,
            ).apply {
                // Registers the factory that builds the view for each item class the presenter may
                // submit through setItems.
                itemDelegate += SimpleScreenHeader::class to SimpleScreenHeaderFactory
                itemDelegate += TaxDocsItem::class to TaxDocsItemViewFactory
                itemDelegate += TaxDocsFieldItem::class to TaxDocsFieldItemViewCreator
                itemDelegate += SpaceVO::class to SpaceViewFactory
                itemDelegate += IconTextListItem::class to IconTextViewFactory
                itemDelegate += LineDividerVo::class to LineDividerFactory
                itemDelegate += ItemButtonWithIconVO::class to ItemButtonWithIconFactory
                itemDelegate += ArgsEvent::class to ArgsEventFactory
                itemDelegate += TextButtonVO::class to TextButtonHolderCreator
                itemDelegate += BannerBlockVo::class to BannerBlockViewFactory
            }
        }

        binding.toolbar.run {
            // The safe call leaves the toolbar untouched when it has no navigation icon.
            navigationIcon?.setTint(requireContext().getColor(R.color.text_color_secondary))
            setBackgroundColor(requireContext().getColor(android.R.color.transparent))
            setNavigationOnClickListener { onBackPressed() }
            elevation = 0f
        }
    }

    /**
     * The cast expects setupViews to have set the adapter already. A null adapter makes it throw.
     */
    override fun setItems(items: List<Any>) {
        (binding.recyclerView.adapter as ListAdapterHolder)
            .submitItems(items)
    }

    override fun showInfoDialog(dialog: InfoDialog) {
        Objects.toString(dialog)

        // The sheet is shown only while the fragment has an activity. When it is detached, the
        // call does nothing.
        activity?.supportFragmentManager?.also {
            InfoBottomSheet().apply { args = dialog }.show(it, null)
        }
    }

    override fun setToolbarVisible(isVisible: Boolean) {
        // A false value sets the toolbar to GONE, so it takes up no space in the layout.
        binding.toolbar.isVisible = isVisible
    }

}
