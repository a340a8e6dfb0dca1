/*
 * Bottom-sheet dialog that acts as the view of a moxy presenter built from args held in the
 * fragment arguments. The presenter drives the UI through calls such as setTitle, showItems,
 * showSearchResult, showTags and setLoading, which fill the binding. Taps on the title, option
 * slots, buttons and links go back to the presenter. Results from child dialogs, the error dialog
 * and the remove-choice dialog, arrive through listeners that setupViews registers on
 * childFragmentManager. showDetails sends a result when there is one and closes the dialog.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.feed.widget.base.WidgetText
import ru.syredex.android.feed.widget.marketscreen.TagWidget
import ru.syredex.android.prepay.revolution.extraservices.dialog.info.ExtraServiceDialogPresenter
import java.text.NumberFormat
import kotlin.reflect.KProperty

class ExtraServiceDialogFragment : ViewBindingDialogFragment<ExtraServiceDialogBinding>(), ExtraServiceDialogView,
    ArgsHolder<ExtraServiceDialogContract.Args> {

    companion object {
        private const val ARGS_KEY = "args_key"
    }

    /**
     * moxy builds the presenter lazily, and reading args at that point throws if the fragment
     * arguments lack a valid Args under ARGS_KEY.
     */
    private val presenter by moxyPresenter {
        ExtraServiceDialogPresenter(args)
    }

    override var args: ExtraServiceDialogContract.Args by ArgsDelegate(this)

    override fun setTitle(text: String, isSelected: Boolean) {
        binding.apply {
            closeArea.isVisible = true
            subtitle.isVisible = true
            subtitle.text = text
            // The selected state swaps the palette, with a primary-tinted area and
            // background-coloured text, against a plain background with primary text.
            if (isSelected) {
                closeArea.setBackgroundTintCompatible(R.color.colorPrimary)
                subtitle.setTextColorCompatible(R.color.main_background_primary)
            } else {
                closeArea.setBackgroundTintCompatible(R.color.main_background_primary)
                subtitle.setTextColorCompatible(R.color.main_text_primary)
            }
            // Each call replaces the previous click listener, so only one tapTitle handler stays
            // attached.
            closeArea.setOnClickListener { presenter.tapTitle() }
        }
    }

    /**
     * Options fill three fixed slots by index. getOrNull yields null for absent positions, so
     * bindItem hides them: with two items, option3 is hidden. Items past the third are never
     * shown.
     */
    override fun showItems(items: List<OptionVo>) {
        bindItem(items.getOrNull(0), binding.option1)
        val moneyFormatter: NumberFormat = numberFormat
        bindItem(items.getOrNull(1), binding.option2)
        bindItem(items.getOrNull(2), binding.option3)
    }


    override fun showSearchResult(
        title: String, kind: String,
        messageVO: TextInfo?
    ) {
        binding.apply {
            titleText.text = title
            TextFormatter.from(requireContext()).build().setText(searchInput, kind)
            firstButton.setOnClickListener { presenter.tapClose() }
            secondButton.setOnClickListener { presenter.tapConfirm() }
            // The close and confirm listeners are already attached, so returning early here only
            // skips the message part.
            if (messageVO == null) {
                resultText.isVisible = false
                return
            }
            resultText.isVisible = true
            resultText.setTextInfo(messageVO, true) { presenter.tapLink() }
        }
    }

    override fun showError(error: TaxInfo) {
        ErrorDialogFragment.newInstance(error)
            .show(childFragmentManager, null)
    }

    override fun setLoading(loading: Boolean?) {
        binding.secondButton.apply {
            // null hides the button entirely. true shows the spinner and false shows the attention
            // icon.
            isVisible = loading != null
            if (loading != null) {
                setImageResource(if (loading) R.drawable.ic_spinner_black else R.drawable.ic_attention)
            }
        }
    }

    override fun showChoice(vo: ExtraServiceChoice, requestKey: String) {
        // The remove dialog is a child of this fragment, so its result under requestKey reaches
        // the listeners registered on childFragmentManager.
        ExtraServiceRemoveDialogFragment().apply {
            args = vo
            setRequestKey(requestKey)
        }
            .show(childFragmentManager, null)
    }


    override fun showTags(tags: List<TagWidget>?) {
        // Nothing is added when the fragment has no context or tags is null.
        context?.let { ctx ->
            if (tags == null) return
            val layouts = tags.map {
                val layout = IconTitleLayout(ctx)
                val view = layout.binding.root
                val text = layout.binding.titleText
                val imageView = layout.binding.iconImage

                // A generated id is needed because the flow references its views by id in
                // referencedIds below.
                view.id = View.generateViewId()

                // A colour string that Color.parseColor rejects becomes null, so the layout keeps
                // its default background instead of crashing.
                val bgColor: Int? = it.backgroundColor?.let { color ->
                    try {
                        Color.parseColor(color)
                    } catch (e: Exception) {
                        null
                    }
                }
                val textInfo: WidgetText = it.text
                if (bgColor != null) {
                    layout.setBackgroundResource(R.drawable.bg_product_desc_tag)
                    layout.binding.root.setBackgroundTint(bgColor)
                }
                text.text = textInfo.text
                val textColor: Int? = textInfo.color?.let { color ->
                    try {
                        Color.parseColor(color)
                    } catch (e: Exception) {
                        null
                    }
                }
                // One parsed colour tints both the icon and the label, so they always match.
                if (textColor != null) {
                    imageView.setImageTint(textColor)
                    text.setTextColor(textColor)
                }
                val imageUrl = it.iconUrl
                // A missing icon URL hides the image. Otherwise the icon loads asynchronously with
                // FIT scaling, and the listener receives the whole layout.
                when (imageUrl) {
                    null -> imageView.isVisible = false
                    else -> {
                        imageView.isVisible = true
                        val imageLoader = obtainImageLoader(imageView.context)
                        val request = ImageLoadRequest.Builder(imageView.context)
                        request.data = imageUrl
                        request.intoView(imageView)
                        request.scale = ImageScale.FIT
                        request.listener = IconLoadListener(layout)
                        imageLoader.enqueue(request.build())
                    }
                }
                layout
            }
            // Each call builds and adds a fresh set of layouts, and the flow's referenced ids are
            // then set to this call's layouts only.
            layouts.forEach {
                binding.root.addView(it)
            }
            binding.flow.isVisible = true
            binding.flow.referencedIds = layouts.map { layout ->
                layout.id
            }.toIntArray()
        }
    }

    override fun addTag(tag: TagWidget) {
        binding.apply {
            val iconUrl = tag.iconUrl
            // The icon is hidden when there is no URL, but a load request is still built with that
            // URL as data.
            iconImage.isVisible = iconUrl != null
            tagText.setWidgetText(tag.text)
            val imageLoader = obtainImageLoader(iconImage.context)
            val request = ImageLoadRequest.Builder(iconImage.context)
            request.data = iconUrl
            request.loadInto(iconImage, imageLoader)
        }
    }


    override fun showDetails(result: ExtraServiceDialogResult?) {
        // A result is sent only for a non-null value, while the dialog is dismissed in both cases.
        if (result != null) sendResult(ResultContext.forDetailsDialog(result))
        dismiss()
    }

    override fun setupViews() {
        // Child dialog results are delivered to the presenter through listeners on
        // childFragmentManager.
        registerResultListeners(presenter, childFragmentManager)
    }

    override fun bindingInflater(inflater: LayoutInflater, container: ViewGroup?): ExtraServiceDialogBinding =
        ExtraServiceDialogBinding.inflate(inflater, container, false)

    private fun bindItem(item: OptionVo?, binding: ItemViewBinding) {
        binding.apply {

            // A null option hides its slot and skips all binding, including the click listener.
            if (item == null) {
                root.isVisible = false
                return
            }
            secondText.text = item.title
            firstText.setTextOrGone(item.bubbleTitle)

            val isSelected = item.isSelected
            // Selected options get the primary background with background-coloured text, and
            // others get the secondary background with secondary text.
            val bgColor = if (isSelected) R.color.colorPrimary else R.color.main_background_secondary
            val textColor = if (isSelected) R.color.main_background_primary else R.color.main_text_secondary
            secondText.setTextColorCompatible(textColor)
            root.setBackgroundTintCompatible(bgColor)
            // The captured item is passed back, so the presenter learns which option was tapped.
            root.setOnClickListener { presenter.tapItem(item) }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet style is set in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Rf_Sheet_ClipMaxRound)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The show listener receives this fragment, and touches outside the sheet do not
            // cancel it.
            setOnShowListener(BottomSheetShowListener(this@ExtraServiceDialogFragment))
            setCanceledOnTouchOutside(false)
        }
    }

    // Reads the args from the fragment arguments once and keeps them afterwards.
    class ArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<ExtraServiceDialogContract.Args>(fragment) {
        /**
         * Stays null until the first successful read, and holds the parsed Args after that.
         */
        var cached: ExtraServiceDialogContract.Args? = null

        /**
         * A cached value is returned at once. Otherwise the Args are read from the arguments
         * bundle. A missing bundle, a missing key or a BadParcelableException all lead to null,
         * and requireNotNull then throws IllegalArgumentException. Only a successful read is
         * cached, so a failed access is retried the next time.
         */
        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): ExtraServiceDialogContract.Args {
            val cached = this.cached
            if (cached != null) return cached
            val arguments = fragment.arguments
            val parcelable: ExtraServiceDialogContract.Args? = if (arguments != null) {
                try {
                    // The Args class loader is set on the bundle before unparcelling so the Args
                    // class can be resolved.
                    arguments.classLoader = ExtraServiceDialogContract.Args::class.java.classLoader
                    BundleCompat.getParcelable(arguments, ARGS_KEY, ExtraServiceDialogContract.Args::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            val value = requireNotNull(parcelable)
            this.cached = value
            return value
        }
    }
}
