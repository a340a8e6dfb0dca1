/*
 * Shows a dialog that lists extra services with filter tags and an action button, and works as a
 * passive Moxy view for AllExtraServicesDialogPresenter. The presenter pushes content in through
 * setupTags, updateTags, setupServices and updateActionButton. Clicks on close, action, list items
 * and back all go back to the presenter. Child dialogs are shown on childFragmentManager with a
 * request key, and their results reach the presenter through the listener registered in
 * setupViews. The dialog's arguments are written to and read from the fragment bundle by
 * ArgsDelegate, which caches them after the first read.
 */
package ru.syredex.android.prepay.revolution.extraservices.dialog.all

import android.app.Dialog
import android.os.Bundle
import android.os.BadParcelableException
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import kotlin.reflect.KProperty

import moxy.ktx.MoxyKtxDelegate

import ru.syredex.android.common.activity.ContainerActivity

import unnamed.AllExtraServicesDialogArgs
import unnamed.AllExtraServicesDialogBinding
import unnamed.ArgsHolder
import unnamed.BackPressedBlock
import unnamed.BundleParcels
import unnamed.CoroutineLaunch
import unnamed.DialogShowListener
import unnamed.ExtraServiceBinder
import unnamed.ExtraServiceDialogArgs
import unnamed.ExtraServiceDialogFragment
import unnamed.ExtraServiceInfoBinder
import unnamed.ExtraServiceInfoVo
import unnamed.ExtraServiceRemoveDialogArgs
import unnamed.ExtraServiceRemoveDialogFragment
import unnamed.ExtraServiceVo
import unnamed.FragmentArgsProperty
import unnamed.FragmentArgsWriter
import unnamed.InfoDialogArgs
import unnamed.InfoDialogFragment
import unnamed.ItemBinderList
import unnamed.NullChecks
import unnamed.ObjectDiffCallback
import unnamed.PrepayBottomSheetDialog
import unnamed.PresenterProvider
import unnamed.PresenterScopes
import unnamed.PresenterTags
import unnamed.ResultContext
import unnamed.ResultKeyHolder
import unnamed.TabTextView
import unnamed.TagClickListener
import unnamed.ViewBindingDialogFragment
import unnamed.ViewBindingErrors
import unnamed.ViewBindingDialogFragment as BaseDialogFragment
import unnamed.deliverFragmentResult
import unnamed.registerResultListener
import unnamed.requestKey
import unnamed.setBackgroundColorRes
import unnamed.setTextColorRes

class AllExtraServicesDialogFragment : ViewBindingDialogFragment<AllExtraServicesDialogBinding>(),
    AllExtraServicesDialogView, ArgsHolder {

    /**
     * Kept as a field because putArgs needs its owner fragment and the args property below reads
     * through it.
     */
    private val argsDelegate = ArgsDelegate(this)
    private var args: AllExtraServicesDialogArgs? by argsDelegate
    /**
     * The Moxy tag is built from the mvpDelegate, the presenter class and the ".presenter" suffix,
     * so it stays the same for the same delegate.
     */
    private val presenter: AllExtraServicesDialogPresenter by run {
        val delegate = mvpDelegate
        MoxyKtxDelegate(
            delegate,
            PresenterTags.tag(delegate, AllExtraServicesDialogPresenter::class.java, ".presenter"),
            PresenterProvider(this, 0)
        )
    }

    /**
     * Stays null until initAdapters runs; setupServices calls before that are dropped by the safe
     * call.
     */
    private var adapter: ItemBinderList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, 2132017467)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener(DialogShowListener(this))
        // Touches outside do not close the dialog, so it closes through ivClose, the action button
        // or back, and each of these goes to the presenter.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): AllExtraServicesDialogBinding? {
        // The view is inflated with attachToRoot false, and its root must be a ConstraintLayout or
        // the cast throws.
        val view = layoutInflater.inflate(2131558464, container, false)
        val layout = view as ConstraintLayout
        // Id of the first required child that is missing, for the error message.
        var missingId = 2131362299
        val flow = ViewBindings.findChildViewById<View>(view, 2131362299) as Flow?
        if (flow != null) {
            missingId = 2131362400
            val imageView = ViewBindings.findChildViewById<View>(view, 2131362400) as ImageView?
            if (imageView != null) {
                missingId = 2131362883
                val recyclerView = ViewBindings.findChildViewById<View>(view, 2131362883) as RecyclerView?
                if (recyclerView != null) {
                    missingId = 2131363105
                    val textView = ViewBindings.findChildViewById<View>(view, 2131363105) as TextView?
                    if (textView != null) {
                        missingId = 2131363397
                        if (ViewBindings.findChildViewById<View>(view, 2131363397) != null) {
                            // The root is passed twice, as the binding root and as clRoot. The
                            // last id is only checked for presence and is not stored in the
                            // binding.
                            return AllExtraServicesDialogBinding(layout, layout, flow, imageView, recyclerView, textView)
                        }
                    }
                }
            }
        }
        ViewBindingErrors.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Null is returned only if raise returns instead of throwing.
        return null
    }

    override fun setupViews() {
        // Нет вью.
        registerResultListener(presenter, childFragmentManager)
    }

    override fun setupListeners() {
        binding.ivClose.setOnClickListener {
            presenter.onCancel()
        }
        binding.tvAction.setOnClickListener {
            presenter.onSubmit()
        }
    }

    override fun initAdapters() {
        // Item clicks go to presenter.onClickItem. Only ExtraServiceVo and ExtraServiceInfoVo get
        // a binder, so the list given to setupServices is expected to hold these two types.
        val itemAdapter = ItemBinderList(ObjectDiffCallback, presenter::onClickItem, null)
        itemAdapter.binders.register(Pair(ExtraServiceVo::class, ExtraServiceBinder))
        itemAdapter.binders.register(Pair(ExtraServiceInfoVo::class, ExtraServiceInfoBinder))
        adapter = itemAdapter
        binding.rvServices.apply {
            // The qualified this is needed because inside apply the name adapter refers to the
            // RecyclerView's own property, not this fragment's field.
            layoutManager = LinearLayoutManager(this@AllExtraServicesDialogFragment.context)
            adapter = this@AllExtraServicesDialogFragment.adapter
        }
    }

    /**
     * Tags are matched to the map by their shown text. A tag with no entry is deselected, so with
     * map {"A" to true} a tag titled "B" ends up unselected.
     */
    override fun updateTags(map: Map<String, Boolean>) {
        val childCount = binding.clRoot.childCount
        for (i in 0 until childCount) {
            val view = binding.clRoot.getChildAt(i)
            if (view is TabTextView) {
                view.isSelected = map[view.text.toString()] ?: false
            }
        }
    }

    override fun setupTags(list: List<AllExtraServicesDialogPresenter.FilterTag>) {
        // Does nothing when the fragment has no context.
        context?.let { context ->

            list.map { filterTag ->
                TabTextView(context).apply {
                    // Each tag needs its own id so the Flow can reference it.
                    id = View.generateViewId()
                    text = filterTag.title
                    isSelected = filterTag.isSelected
                    setOnClickListener(TagClickListener(this@AllExtraServicesDialogFragment, filterTag))
                }
            }.also { views ->

                views.forEach(binding.clRoot::addView)

                binding.flowTags.apply {
                    visibility = View.VISIBLE
                    // The Flow places only the views whose ids it references. The list order
                    // becomes the visual order of the tags.
                    referencedIds = views.map(View::getId).toIntArray()
                }
            }
        }
    }

    override fun setupServices(list: List<Any>) {
        adapter?.submitList(list)
    }

    override fun updateActionButton(text: String, textColorRes: Int, backgroundRes: Int) {
        binding.tvAction.run {
            setText(text)
            setTextColorRes(textColorRes)
            setBackgroundColorRes(backgroundRes)
        }
    }

    /**
     * The child gets its args and the request key before show. The request key tags its result so
     * the presenter's listener can tell it apart.
     */
    override fun showDocument(document: ExtraServiceDialogArgs, requestKey: String) {
        ExtraServiceDialogFragment()
            .apply { putArgs(document) }
            .apply { this.requestKey = requestKey }
            .show(childFragmentManager, null)
    }

    override fun showDetails(document: ExtraServiceRemoveDialogArgs, requestKey: String) {
        ExtraServiceRemoveDialogFragment()
            .apply { putArgs(document) }
            .apply { this.requestKey = requestKey }
            .show(childFragmentManager, null)
    }

    /**
     * No request key is set here, so this sheet sends no keyed result back to the presenter.
     */
    override fun showBottomDialog(args: ContainerActivity.Params) {
        PrepayBottomSheetDialog()
            .apply { putArgs(args) }
            .show(childFragmentManager, null)
    }

    override fun showInfoDialog(args: InfoDialogArgs) {
        InfoDialogFragment.newInstance(args).show(childFragmentManager, null)
    }

    override fun sendResult(result: ResultKeyHolder) {
        // The result is wrapped in a ResultContext and delivered to whoever listens for this
        // fragment's results.
        deliverFragmentResult(ResultContext.create(result))
    }

    // The back press is passed to the presenter and always consumed.
    override fun isBackHandled(): Boolean {
        val presenter = presenter
        // The block runs later in the presenter's scope, while true is returned at once. Back
        // never dismisses the dialog directly; what happens depends on the presenter.
        CoroutineLaunch.launch(PresenterScopes.scopeOf(presenter), null, null, BackPressedBlock(presenter, null), 3)
        return true
    }

    companion object

    override fun putArgs(args: Parcelable) {
        // Any Parcelable other than AllExtraServicesDialogArgs makes this cast throw.
        val dialogArgs = args as AllExtraServicesDialogArgs
        // This only writes the bundle. A value already cached by ArgsDelegate is not replaced.
        FragmentArgsWriter.write(argsDelegate.owner as Fragment, dialogArgs)
    }

    /**
     * Reads through the delegate, so a missing argument ends in NullChecks.fail.
     */
    override fun readArgs(): Parcelable? = args

    // Reads the dialog arguments from the fragment bundle once and caches them.
    class ArgsDelegate(fragment: Fragment) : FragmentArgsProperty<AllExtraServicesDialogArgs?>(fragment) {
        private var cached: AllExtraServicesDialogArgs? = null

        /**
         * The bundle is read under "args_key" only while nothing is cached. Once a value is found,
         * later calls return it without touching the bundle.
         */
        override fun getValue(thisRef: ArgsHolder, property: KProperty<*>): AllExtraServicesDialogArgs? {
            val cachedArgs = cached
            if (cachedArgs == null) {
                val arguments = (owner as Fragment).arguments
                val parcelable: AllExtraServicesDialogArgs?
                if (arguments != null) {
                    parcelable = try {
                        // The class loader is set so the bundle can unparcel this type. A
                        // BadParcelableException is treated the same as a missing value.
                        arguments.classLoader = AllExtraServicesDialogArgs::class.java.classLoader
                        BundleParcels.getParcelable(arguments, "args_key", AllExtraServicesDialogArgs::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    parcelable = null
                }
                if (parcelable != null) {
                    cached = parcelable
                    return parcelable
                }
                // A missing or unreadable value is not cached, so the next read tries the bundle
                // again. Null is returned only if fail returns.
                NullChecks.fail("Required value was null.")
                return null
            }
            return cachedArgs
        }
    }
}
