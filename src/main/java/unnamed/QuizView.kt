/*
 * Declares the quiz dialog's view and its hand-written view state, which wraps each call in a
 * named command with a strategy. Title, message, answers and button state are replaced by their
 * latest call and replayed to a dialog that attaches later. The incorrect-data notice and closing
 * are not stored.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

/** The quiz dialog (QuizDialogFragment) as its presenter (QuizPresenter) sees it. */
interface QuizView : MvpView {
    fun setTitle(title: String)

    fun setMessage(message: String)

    fun setItems(items: List<Any>)

    fun setButtonText(buttonText: String)

    fun setButtonEnabled(isEnabled: Boolean)

    fun notifyIncorrectData()

    fun close()
}

/** The Moxy view state of QuizView: the question's state keeps its latest call; the rest is one-shot. */
class QuizViewState : CommandViewState<QuizView>(), QuizView {
    private val latest = AddToEndSingleTagStrategy::class.java
    /**
     * SkipStrategy keeps nothing: the call reaches only the views attached at that moment and is
     * lost when none is attached.
     */
    private val once = SkipStrategy::class.java

    override fun setTitle(title: String) = command("setTitle", latest) { it.setTitle(title) }

    override fun setMessage(message: String) = command("setMessage", latest) { it.setMessage(message) }

    override fun setItems(items: List<Any>) = command("setItems", latest) { it.setItems(items) }

    override fun setButtonText(buttonText: String) = command("setButtonText", latest) { it.setButtonText(buttonText) }

    override fun setButtonEnabled(isEnabled: Boolean) = command("setButtonEnabled", latest) { it.setButtonEnabled(isEnabled) }

    override fun notifyIncorrectData() = command("notifyIncorrectData", once) { it.notifyIncorrectData() }

    override fun close() = command("close", once) { it.close() }
}
