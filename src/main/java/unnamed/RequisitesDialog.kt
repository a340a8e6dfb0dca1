/*
 * Full-width dialog that shows a title and one row per item from RequisitesArgs. The arguments are
 * read lazily through ArgsDelegate from the fragment bundle under "args_key" and cached after the
 * first read. Through ArgsHolder, saveState hands the current args out and restoreState writes
 * them back through the same delegated property. onViewCreated reads them, so the args must be in
 * the bundle or restored before the view is built.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

import ru.syredex.android.R

class RequisitesDialog : ViewBindingDialogFragment<RequisitesDialogBinding>(),
    ArgsHolder<RequisitesArgs> {

    private var args by ArgsDelegate(this)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RequisitesDialogBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog and its view are created, for the
        // full-width theme to apply.
        setStyle(STYLE_NORMAL, R.style.Dialog_ScreenFullWidth)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            titleView.text = args.title
            // Each item gets its own holder and view appended in list order; an empty list leaves
            // the container empty.
            args.items.forEach {
                val itemViewHolder = ItemViewHolder(itemsContainer)
                itemViewHolder.bind(it)
                itemsContainer.addView(itemViewHolder.createView())
            }
            closeButton.setOnClickListener { dismiss() }
        }
    }

    override fun restoreState(model: RequisitesArgs) {
        args = model
    }

    override fun saveState(): RequisitesArgs {
        return args
    }

    /**
     * Читает аргументы диалога из bundle фрагмента и запоминает их после первого чтения.
     */
    private class ArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<RequisitesArgs>(fragment) {

        private var cachedArgs: RequisitesArgs? = null

        /**
         * Returns the cached value when present; otherwise reads the bundle, setting its class
         * loader to the one for RequisitesArgs so the parcelable can be unmarshalled.
         */
        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): RequisitesArgs {
            cachedArgs?.let { return it }
            val arguments = fragment.arguments
            val parcelable = if (arguments != null) {
                try {
                    arguments.classLoader = RequisitesArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", RequisitesArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // requireNotNull throws IllegalArgumentException when there are no arguments, no
            // "args_key" entry or an unreadable parcel; a successful read is cached for later
            // calls.
            return requireNotNull(parcelable).also { cachedArgs = it }
        }
    }
}
