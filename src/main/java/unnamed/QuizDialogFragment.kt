/*
 * Shows a quiz in an expanded bottom-sheet dialog whose title, message, item list and action
 * button are driven by a Moxy presenter through the QuizView callbacks. The presenter is built by
 * QuizPresenterFactory from the app graph and from the parcelable args that newInstance puts in
 * the fragment's arguments. setupViews wires the close button to cancel, the action button to
 * submit and item clicks to the presenter. The setters cast binding, so they need the view from
 * inflateBinding to exist. Cancelling tracks a quiz event before the normal cancel handling, and
 * notifyIncorrectData posts a fragment result to the parent.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.quiz.dialog.QuizPresenter
import ru.syredex.android.common.app.App

class QuizDialogFragment :
    ViewBindingDialogFragment<QuizDialogBinding>(),
    QuizView {

    /**
     * The factory lambda calls requireArguments, which throws when the fragment has no arguments;
     * newInstance is what sets them.
     */
    private val presenter: QuizPresenter by moxyPresenter { QuizPresenterFactory.create(requireArguments()) }

    /**
     * Null until setupViews runs, so a setItems call before that drops the list without error.
     */
    private var adapter: ItemBinderAdapter? = null

    override fun setTitle(title: String) {
        (binding as QuizDialogBinding).title.text = title
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        // The flag picks one of two tint resources and one of two text colours, so enabled and
        // disabled buttons look different as well as behaving differently.
        with((binding as QuizDialogBinding).actionButton) {
            this.isEnabled = isEnabled
            setBackgroundTintRes(
                if (isEnabled) 2131099712 else 2131099698
            )
            setTextColor(
                if (isEnabled) requireContext().getColor(2131099695)
                else requireContext().getColor(2131099699)
            )
        }
    }

    override fun setupViews() {
        with(binding as QuizDialogBinding) {
            closeButton.setOnClickListener { dialog?.cancel() }

            actionButton.setOnClickListener { presenter.onSubmitQuiz() }
        }

        // Each delegate pairs an item class with the factory that builds its rows: QuizCheckBoxVO
        // with CheckBoxHolderFactory and AnswerItem with AppInfoVHFactory. Row clicks go to
        // presenter.onClickItem.
        adapter = ItemBinderAdapter(presenter::onClickItem, ObjectDiffCallback).apply {
            delegates.add(Pair(QuizCheckBoxVO::class, CheckBoxHolderFactory))
            delegates.add(Pair(AnswerItem::class, AppInfoVHFactory))
        }
        (binding as QuizDialogBinding).recycler.layoutManager = LinearLayoutManager(context)
        (binding as QuizDialogBinding).recycler.adapter = adapter
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QuizDialogBinding {
        val view = inflater.inflate(2131558490, container, false)
        // id is updated before each lookup, so if a child is missing it still holds that child's
        // resource ID. All five children must exist, and the root must be a ConstraintLayout or
        // the cast throws.
        var id = 2131362042
        val actionButton = ViewBindings.findChildViewById<Button>(view, 2131362042)
        if (actionButton != null) {
            id = 2131362421
            val closeButton = ViewBindings.findChildViewById<ImageView>(view, 2131362421)
            if (closeButton != null) {
                id = 2131362888
                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, 2131362888)
                if (recycler != null) {
                    id = 2131363282
                    val message = ViewBindings.findChildViewById<TextView>(view, 2131363282)
                    if (message != null) {
                        id = 2131363335
                        val title = ViewBindings.findChildViewById<TextView>(view, 2131363335)
                        if (title != null) {
                            return QuizDialogBinding(
                                view as ConstraintLayout, actionButton, closeButton, recycler, message, title
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the missing view through its
        // resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setMessage(message: String) {
        (binding as QuizDialogBinding).message.text = message
    }

    /**
     * Null-safe because adapter is only set in setupViews.
     */
    override fun setItems(items: List<Any>) {
        adapter?.submitList(items)
    }

    override fun setButtonText(buttonText: String) {
        (binding as QuizDialogBinding).actionButton.text = buttonText
    }

    override fun onCancel(dialog: DialogInterface) {
        // The event is tracked before super.onCancel, so it is recorded both for the close button,
        // which calls cancel, and for other cancels such as back.
        presenter.trackQuizEvent()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, 2132017467)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Shown expanded, as the app's other sheets are.
        dialog.setOnShowListener { (view?.parent as? android.view.View)?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED } }
        // Outside taps neither close the sheet nor reach onCancel, so they track no event.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun notifyIncorrectData() {
        // The shared empty bundle carries no data; the request key alone tells the parent's
        // listener that this happened.
        val resultBundle = Bundle.EMPTY
        parentFragmentManager.setFragmentResult("incorrect_data_request_key", resultBundle)
    }

    companion object {

        fun newInstance(args: QuizDialogArgs): QuizDialogFragment {
            // The args set here are what QuizPresenterFactory later reads back from the arguments
            // bundle.
            return QuizDialogFragment().apply { ArgsUtils.setArgs(this, args) }
        }
    }

    /**
     * dismiss does not go through onCancel, so closing from the presenter tracks no cancel event.
     */
    override fun close() = dismiss()
}

/** Builds the quiz presenter from the graph, with the dialog's args ("args_key"). */
object QuizPresenterFactory {
    /**
     * Pulls each dependency from the app graph; the database is fetched once and handed to both
     * TaxDocumentsLoader and DatabaseRepository.
     */
    fun create(arguments: Bundle): QuizPresenter {
        val graph = App.appComponent
        val database = graph.databaseProvider.get()
        return QuizPresenter(
            graph.dispatchersProvider.get(), graph.appStringsProvider.get(), graph.eventTrackerProvider.get(),
            QuizRepository(graph.app, graph.jsonConverterProvider.get(), graph.errorReporterProvider.get()),
            graph.errorReporterProvider.get(), TaxDocumentsLoader(database), DatabaseRepository(database)
        ).apply {
            // The class loader must be set before the parcelable is read, or unparceling may not
            // find the QuizDialogArgs class.
            arguments.classLoader = QuizDialogArgs::class.java.classLoader
            // requireNotNull throws IllegalArgumentException when no args are stored under
            // KEY_ARGS.
            args = requireNotNull(arguments.getParcelableCompat(ArgsUtils.KEY_ARGS, QuizDialogArgs::class.java))
        }
    }
}
