/*
 * Runs a six-page questionnaire in a dialog about a fine that is not the user's, and sends an
 * analytics event for each page shown and each answer given. showCurrentQuestion builds each page
 * afresh from currentType. Radio answers move on at once through onClickItem, while checkbox pages
 * collect ticks until onNextClick. Answers are kept per page, so a redrawn page gets its ticks
 * back. When the view first attaches, two loads start: one sets isSelectionEnabled, the other
 * supplies the transport, DL and INN documents for the last page.
 */
package ru.syredex.android.fines.list.dialog

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.AppUtils
import unnamed.CheckBoxVO
import unnamed.CountsLoader
import unnamed.DependencyHolder2
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.ResourceProvider
import unnamed.RadioButtonVO
import unnamed.StatusView
import unnamed.TransportDlInnLoader

class HasNotMyFinePresenter(
        dispatcherProvider: DispatcherProvider,
        val messenger: EventTracker,
        private val questionsRepository: TransportDlInnLoader,
        private val interactor: CountsLoader,
        private val navigator: DependencyHolder2,
        private val resourceProvider: ResourceProvider
) : BaseCoroutinePresenter<StatusView>(dispatcherProvider), ResourceProvider by resourceProvider {

    /**
     * Stays false until the counts load returns something other than a default Result, and is
     * passed to the view's setLoading.
     */
    private var isSelectionEnabled = false
    /**
     * Stays null until loadTransportsDlInn returns; while it is null, the SIX page lists only the
     * "other" box.
     */
    private var vehicleData : TransportDlInnLoader.Result? = null
    /**
     * Holds the answers per page, keyed by page type. A radio page holds its one chosen item, and
     * a checkbox page holds the ticked copies of its boxes. Entries stay when the user moves on;
     * nothing here removes them.
     */
    private var answers: LinkedHashMap<QuestionType, MutableList<Any>>? = null

    /**
     * Counts steps taken, not page positions, and goes up by one in each showQuestion. Example:
     * FIRST, then option 3, gives FOURTH the title number 2.
     */
    private var currentPage = 1
    private var currentType = QuestionType.FIRST
    private var nextType = QuestionType.SECOND

    private var selectedAnswer : CountsLoader.Result = CountsLoader.Result()

    /**
     * Gets its value in init, before any view is attached, and is replaced on every
     * showCurrentQuestion.
     */
    private var currentQuestion : Question
    /**
     * Holds what the view shows: the question's items, with stored ticks restored. onClickItem
     * finds clicked boxes in this list by identity.
     */
    private var currentItems: List<Any> = emptyList()

    /**
     * createFirstQuestion already works here, because getString goes through the resourceProvider
     * delegate that the constructor has set.
     */
    init {
        currentQuestion = createFirstQuestion()
    }

    /**
     * The current page is drawn before either load finishes. The two launches run independently,
     * and whichever ends first updates the view first.
     */
    override fun onFirstViewAttach() {
        viewState.showProgress()
        viewState.hideKeyboard()
        showCurrentQuestion()
        messenger.trackEventByName(currentQuestion.questionEvent)
        // This is still false here; the first launch sets it again once the counts arrive.
        viewState.setLoading(isSelectionEnabled)
        presenterScope.launch {
            val userDocuments = interactor.loadCounts()
            // The result is compared with a newly built default Result, so the outcome rests on
            // Result's equals.
            isSelectionEnabled = userDocuments != CountsLoader.Result()
            viewState.setLoading(isSelectionEnabled)
        }
        presenterScope.launch {
            vehicleData = questionsRepository.loadTransportsDlInn()
            // The redraw makes the document boxes appear if the user is already on SIX; on other
            // pages the same content is rebuilt.
            showCurrentQuestion()
        }
        messenger.trackEventById(R.string.fact_has_not_my_fine_shown)
    }

    /**
     * A single-choice answer is sent (its event) and leads on to its question at once; a
     * multiple-choice answer is ticked or unticked and the list drawn again.
     */
    fun onClickItem(item: Any) {
        // The answers map is created on the first click.
        val given = answers ?: LinkedHashMap<QuestionType, MutableList<Any>>().also { answers = it }
        when (item) {
            is RadioButtonVO -> {
                // The new choice replaces any earlier choice on this page.
                given[currentType] = mutableListOf(item)
                messenger.trackEventByName(item.event)
                showQuestion(item.nextQuestionType)
            }
            is CheckBoxVO -> {
                // The clicked item must be the same instance held in currentItems, because the
                // swap below uses ===. An equal copy from elsewhere would leave the list
                // unchanged.
                val toggled = item.copy(isChecked = !item.isChecked)
                currentItems = currentItems.map { if (it === item) toggled else it }
                // Only ticked boxes are stored, so unticking the last one leaves an empty list for
                // this page.
                given[currentType] = currentItems.filter { it is CheckBoxVO && it.isChecked }.toMutableList()
                viewState.showItems(currentItems)
            }
        }
    }

    /**
     * The button under a multiple-choice question: sends the ticked answers and goes on to the next
     * question; after the last one the dialog closes with the "incorrect data" result.
     */
    fun onNextClick() {
        // Events for ticked boxes are sent only here, on Next, and not when a box is ticked.
        answers?.get(currentType).orEmpty().filterIsInstance<CheckBoxVO>().forEach { messenger.trackEventByName(it.event) }
        // SIX is the last page, so Next closes the dialog there instead of moving on.
        if (currentType == QuestionType.SIX) {
            viewState.navigateBack()
        } else {
            // The answers name the question they lead to: a ticked one's, else the first one's.
            val boxes = currentItems.filterIsInstance<CheckBoxVO>()
            // Without any boxes, the question's own nextQuestionType is used. Example: on THIRD,
            // ticking box 2 or ticking none both lead to FOURTH, because every box there names
            // FOURTH.
            showQuestion((boxes.firstOrNull { it.isChecked } ?: boxes.firstOrNull())?.nextQuestionType ?: currentQuestion.nextQuestionType)
        }
    }

    /**
     * Every move, by radio or by Next, passes through here, so the step counter and the question
     * event stay in line with the page shown.
     */
    private fun showQuestion(type: QuestionType) {
        currentType = type
        currentPage++
        showCurrentQuestion()
        messenger.trackEventByName(currentQuestion.questionEvent)
    }

    /**
     * Three radio options: the first two lead to SECOND, and the third skips to FOURTH.
     */
    private fun createFirstQuestion(): Question {
        return Question(
                title = R.string.has_not_my_fine_query,
                items = listOf(
                        RadioButtonVO(
                                text = R.string.has_not_my_fine_option_1,
                                event = getString(R.string.has_not_my_fine_answer_know_if_is_mine),
                                nextQuestionType = QuestionType.SECOND,
                                isChecked = false
                        ),
                        RadioButtonVO(
                                text = R.string.has_not_my_fine_option_2,
                                event = getString(R.string.has_not_my_fine_answer_not_mine),
                                nextQuestionType = QuestionType.SECOND,
                                isChecked = false
                        ),
                        RadioButtonVO(
                                text = R.string.has_not_my_fine_option_3,
                                event = getString(R.string.has_not_my_fine_answer_dont_know),
                                nextQuestionType = QuestionType.FOURTH,
                                isChecked = false
                        )
                ),
                nextQuestionType = QuestionType.SECOND,
                questionEvent = getString(R.string.fact_has_not_my_fine_query_1)
        )
    }

    /**
     * The question is rebuilt from scratch on every call, and boxes already ticked for the current
     * question are ticked again on each redraw.
     */
    private fun showCurrentQuestion() {

        // FIRST, SECOND, FOURTH and FIFTH are radio pages; THIRD and SIX are checkbox pages.
        // Routes: SECOND's third option skips THIRD, every THIRD box leads to FOURTH, FOURTH leads
        // to FIFTH, and FIFTH leads to SIX.
        currentQuestion = when (currentType) {
            QuestionType.FIRST -> {
                createFirstQuestion()
            }

            QuestionType.SECOND -> {
                Question(
                        title = R.string.has_not_my_fine_how_get,
                        items = listOf(
                                RadioButtonVO(
                                        text = R.string.has_not_my_fine_how_get_option_1,
                                        event = getString(R.string.has_not_my_fine_answer_how_get_1),
                                        nextQuestionType = QuestionType.THIRD,
                                        isChecked = false
                                ),
                                RadioButtonVO(
                                        text = R.string.has_not_my_fine_how_get_option_2,
                                        event = getString(R.string.has_not_my_fine_answer_how_get_2),
                                        nextQuestionType = QuestionType.THIRD,
                                        isChecked = false
                                ),
                                RadioButtonVO(
                                        text = R.string.has_not_my_fine_how_get_option_3,
                                        event = getString(R.string.has_not_my_fine_answer_other),
                                        nextQuestionType = QuestionType.FOURTH,
                                        isChecked = false
                                )
                        ),
                        nextQuestionType = QuestionType.SECOND,
                        questionEvent = getString(R.string.fact_has_not_my_fine_query_2)
                )
            }

            // The boxes start unticked here, and the code after the when restores stored ticks.
            QuestionType.THIRD -> {
                Question(
                        title = R.string.has_not_my_fine_docs,
                        items = listOf(
                                CheckBoxVO(
                                        text = getString(R.string.has_not_my_fine_docs_option_1),
                                        event = getString(R.string.has_not_my_fine_answer_docs_1),
                                        nextQuestionType = QuestionType.FOURTH
                                ),
                                CheckBoxVO(
                                        text = getString(R.string.has_not_my_fine_docs_option_2),
                                        event = getString(R.string.has_not_my_fine_answer_docs_2),
                                        nextQuestionType = QuestionType.FOURTH
                                ),
                                CheckBoxVO(
                                        text = getString(R.string.has_not_my_fine_docs_option_3),
                                        event = getString(R.string.has_not_my_fine_answer_docs_3),
                                        nextQuestionType = QuestionType.FOURTH
                                ),
                                CheckBoxVO(
                                        text = getString(R.string.has_not_my_fine_docs_option_4),
                                        event = getString(R.string.has_not_my_fine_answer_docs_4),
                                        nextQuestionType = QuestionType.FOURTH
                                )
                        ),
                        nextQuestionType = QuestionType.THIRD,
                        questionEvent = getString(R.string.fact_has_not_my_fine_query_3)
                )
            }

            QuestionType.FOURTH -> {
                Question(
                        title = R.string.has_not_my_fine_who_add_line_1,
                        items = listOf(
                                RadioButtonVO(
                                        text = R.string.has_not_my_fine_who_add_option_1,
                                        event = getString(R.string.has_not_my_fine_answer_who_add_1),
                                        nextQuestionType = QuestionType.FIFTH,
                                        isChecked = false
                                ),
                                RadioButtonVO(
                                        text = R.string.has_not_my_fine_who_add_option_2,
                                        event = getString(R.string.has_not_my_fine_answer_who_add_2),
                                        nextQuestionType = QuestionType.FIFTH,
                                        isChecked = false
                                ),
                                RadioButtonVO(
                                        text = R.string.has_not_my_fine_who_add_option_3,
                                        event = getString(R.string.has_not_my_fine_answer_docs_4),
                                        nextQuestionType = QuestionType.FIFTH,
                                        isChecked = false
                                )
                        ),
                        nextQuestionType = QuestionType.FOURTH,
                        questionEvent = getString(R.string.fact_has_not_my_fine_query_4)
                )
            }

            QuestionType.FIFTH -> {

                Question(
                        title = R.string.has_not_my_fine_who_add_line_2,
                        items = listOf(
                                RadioButtonVO(
                                        text = R.string.has_not_my_fine_who_add_2_option_1,
                                        event = getString(R.string.has_not_my_fine_answer_who_add_2_1),
                                        nextQuestionType = QuestionType.SIX,
                                        isChecked = false
                                ),
                                RadioButtonVO(
                                        text = R.string.has_not_my_fine_who_add_2_option_2,
                                        event = getString(R.string.has_not_my_fine_answer_who_add_2_2),
                                        nextQuestionType = QuestionType.SIX,
                                        isChecked = false
                                ),
                                RadioButtonVO(
                                        text = R.string.has_not_my_fine_who_add_2_option_3,
                                        event = getString(R.string.has_not_my_fine_answer_docs_4),
                                        nextQuestionType = QuestionType.SIX,
                                        isChecked = false
                                ),
                                RadioButtonVO(
                                        text = R.string.has_not_my_fine_who_add_2_option_4,
                                        event = getString(R.string.has_not_my_fine_answer_other),
                                        nextQuestionType = QuestionType.SIX,
                                        isChecked = false
                                )
                        ),
                        nextQuestionType = QuestionType.FIFTH,
                        questionEvent = getString(R.string.fact_has_not_my_fine_query_5)
                )
            }

            // This list is built from vehicleData on every redraw, so it grows once the document
            // load finishes. Order: transports, then DLs, then INNs, then "other".
            QuestionType.SIX -> {
                val items = arrayListOf<Any>()
                val vehData = vehicleData
                if(vehData != null) {
                    val transports = vehData.transportList.map {
                        val plateText = it.plateText
                        // Transport without a plate is shown by its STS number
                        val title = if(plateText.isBlank()) {
                            // A missing STS number still yields the item, with an empty argument
                            // in its title.
                            val sts = it.sts?.number?.let { AppUtils.normalizeVehicleNumber(it) } ?: ""
                            getFormattedArg(R.string.has_not_my_fine_docs_vu_registered_wit_sts, sts)
                        } else {
                            plateText
                        }
                        // Each event is formatted with the document's id.
                        CheckBoxVO(
                                text = title,
                                event = getFormattedArg(R.string.has_not_my_fine_docs_vu_document, it.id.toString()),
                                nextQuestionType = QuestionType.SIX
                        )
                    }
                    items.addAll(transports)
                    val dls = vehData.dlList.map {
                        CheckBoxVO(
                                text = getFormattedArg(R.string.has_not_my_fine_docs_vu_registered_wit_dl, AppUtils.normalizeVehicleNumber(it.number)),
                                event = getFormattedArg(R.string.has_not_my_fine_docs_option_based_on_dl, it.id.toString()),
                                nextQuestionType = QuestionType.SIX
                        )
                    }
                    items.addAll(dls)
                    val inns = vehData.innList.map {
                        CheckBoxVO(
                                text = getFormattedArg(R.string.has_not_my_fine_docs_vu_registered_wit_inn, it.number),
                                event = getFormattedArg(R.string.has_not_my_fine_docs_option_based_on_inn, it.id.toString()),
                                nextQuestionType = QuestionType.SIX
                        )
                    }
                    items.addAll(inns)
                }
                // The "other" box is always added last, even when no documents have loaded.
                items.add(CheckBoxVO(
                        text = getString(R.string.has_not_my_fine_docs_option_other),
                        event = getString(R.string.has_not_my_fine_answer_other),
                        nextQuestionType = QuestionType.SIX
                ))

                Question(
                        title = R.string.has_not_my_fine_docs_vu,
                        items = items,
                        nextQuestionType = QuestionType.SIX,
                        questionEvent = getString(R.string.fact_has_not_my_fine_query_6)
                )
            }
        }
        // Stored boxes are ticked copies. A box is therefore ticked again only when its ticked
        // copy equals a stored one, which rests on CheckBoxVO equality.
        val ticked = answers?.get(currentType).orEmpty()
        currentItems = currentQuestion.items.map { if (it is CheckBoxVO && it.copy(isChecked = true) in ticked) it.copy(isChecked = true) else it }
        // The title resource is formatted with the step count, for example 3 after two moves.
        viewState.showMessage(getFormattedArg(currentQuestion.title, currentPage))
        viewState.showItems(currentItems)

        // The view is told to show its empty state only on the last page.
        if(currentType == QuestionType.SIX) {
            viewState.showEmpty()
        }
    }

    /**
     * items mixes RadioButtonVO and CheckBoxVO, hence List<Any>.
     */
    data class Question(
            val title : Int,
            val items: List<Any>,
            val nextQuestionType: QuestionType,
            val questionEvent: String
    )
    /**
     * SIX is the final page: its boxes point back to SIX, and Next closes the dialog there.
     */
    enum class QuestionType {
        FIRST,
        SECOND,
        THIRD,
        FOURTH,
        FIFTH,
        SIX
    }
}
