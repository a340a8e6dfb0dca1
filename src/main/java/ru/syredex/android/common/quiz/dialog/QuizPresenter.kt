/*
 * Runs a quiz dialog. It loads tax documents, the profile and the quiz config, then shows one
 * question at a time through QuizView. The loading in onFirstViewAttach must finish before the
 * other methods run, because it sets the lateinit quizConfig, taxDocuments and profile.
 * onClickItem updates selectedAnswers and pendingAnswers from taps and redraws the answers.
 * onSubmitQuiz sends the answer with extra counts to analytics, then moves to another question or
 * closes. A ViewStateProvider subclass supplies a new QuizViewState for the view.
 */
package ru.syredex.android.common.quiz.dialog

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.quiz.entities.AnswerType
import ru.syredex.android.common.quiz.entities.Question
import ru.syredex.android.common.quiz.entities.QuizConfig
import unnamed.AnswerItem
import unnamed.QuizCheckBoxVO
import android.os.Bundle
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.profile.entities.Passport
import ru.syredex.android.profile.entities.Snils
import unnamed.QuizViewState
import unnamed.DatabaseRepository
import unnamed.DispatcherProvider
import unnamed.ErrorReporter
import unnamed.EventTracker
import unnamed.QuizDialogArgs
import unnamed.QuizRepository
import unnamed.QuizView
import unnamed.ResourceFormatter
import unnamed.TaxDocumentsLoader

class QuizPresenter(
    dispatcherProvider: DispatcherProvider,
    private val resources: ResourceFormatter,
    private val analytics: EventTracker,
    private val quizRepository: QuizRepository,
    private val errorHandler: ErrorReporter,
    private val taxDocumentsRepository: TaxDocumentsLoader,
    private val profileRepository: DatabaseRepository
) : BaseCoroutinePresenter<QuizView>(dispatcherProvider), ResourceFormatter by resources {

    /**
     * Must be set before onFirstViewAttach, which reads quizID and extraDataForAnalytics from it.
     */
    lateinit var args: QuizDialogArgs
    /**
     * Assigned in onFirstViewAttach only when the repository returns a config; on null the view
     * closes and this stays unset.
     */
    lateinit var quizConfig: QuizConfig
    lateinit var taxDocuments: TaxDocumentsLoader.TaxDocuments
    lateinit var profile: DatabaseRepository.Profile

    /**
     * The list last handed to the view, rebuilt by every showAnswers call.
     */
    private var items: List<Any> = emptyList()

    /**
     * Id of the next question picked by a single-choice answer; null means simply the following
     * question.
     */
    private var quizId: String? = null
    private var currentQuestionIndex = 0
    /**
     * Shown number, counting from 1; it grows by one per submit even when a jump skips questions,
     * so it can differ from currentQuestionIndex + 1.
     */
    private var questionNumber = 1

    /**
     * Throws if currentQuestionIndex is outside questions, for example when the list is empty.
     */
    private val currentQuestion: Question
        get() = quizConfig.questions[currentQuestionIndex]

    /**
     * Chosen answer texts in tap order; a single choice keeps at most one.
     */
    private val selectedAnswers = linkedSetOf<String>()
    /**
     * Payloads ticked in a TAXES_DOCS question: Passport, Snils or Inn objects, or the string
     * Other.
     */
    private val pendingAnswers: LinkedHashSet<Any> = linkedSetOf()

    override fun onFirstViewAttach() {
        presenterScope.launch {
            // Loaded before the quiz so that showAnswers can list tax documents for the first
            // question.
            taxDocuments = taxDocumentsRepository.loadTaxDocuments()
            profile = profileRepository.loadProfile()

            val quizConfig = quizRepository.loadQuiz(args.quizID)
            // A missing quiz is reported and the dialog closes without quizConfig being set.
            if (quizConfig == null) {
                val msg = "Not found quiz for quizID: ${args.quizID}"
                errorHandler.reportError(IllegalArgumentException(msg), true)
                viewState.close()
                return@launch
            }
            this@QuizPresenter.quizConfig = quizConfig
            showQuestion()
            // The open event is tracked only after the first question has been shown.
            analytics.trackNamedEvent(quizConfig.trackEventForOpen, args.extraDataForAnalytics)
        }
    }

    private fun showAnswers() {
        // Each variant's text serves as its id, so two variants with the same text are selected
        // together.
        items = when (currentQuestion.answersType) {
            AnswerType.SINGLE_VARIANT -> {
                currentQuestion.answerVariants
                    .map {
                        val id = it.text

                        AnswerItem(
                            id,
                            selectedAnswers.contains(id)
                        )
                    }
            }
            AnswerType.MULTI_VARIANT -> {
                currentQuestion.answerVariants
                    .map {
                        val id = it.text

                        QuizCheckBoxVO(
                            4,
                            null,
                            id,
                            selectedAnswers.contains(id)
                        )
                    }
            }
            AnswerType.TAXES_DOCS -> {
                val documents = arrayListOf<QuizCheckBoxVO>()

                taxDocuments.passportList.forEach { passport ->
                    val passportAnswerTemplate = getString(R.string.template_passport)
                    // Builds initials, e.g. surname Smith, name John, patronymic Paul give "Smith
                    // J. P."; an empty name or patronymic leaves only the spaces.
                    var nameAndSurname = "${passport.surname} "
                    nameAndSurname += passport.name.firstOrNull()?.let { "$it." }.orEmpty()
                    nameAndSurname += " ${passport.patronymic.firstOrNull()?.let { "$it." }.orEmpty()}"
                    documents.add(
                        QuizCheckBoxVO(
                            2,
                            passport,
                            passportAnswerTemplate + " " + nameAndSurname,
                            pendingAnswers.contains(passport)
                        )
                    )
                }
                // The number is cut 3-3-3 then 2, so it needs at least 11 characters or substring
                // throws; e.g. 12345678901 shows as 123-456-789 01.
                taxDocuments.snilsList.forEach { snils ->
                    documents.add(
                        QuizCheckBoxVO(
                            2,
                            snils,
                            getString(R.string.template_snils) + " \u2116 " +
                                "${snils.number.substring(0, 3)}-${snils.number.substring(
                                    3,
                                    6
                                )}-${snils.number.substring(
                                    6,
                                    9
                                )} ${snils.number.substring(9, 11)}",
                            pendingAnswers.contains(snils)
                        )
                    )
                }
                taxDocuments.innList.forEach {
                    documents.add(
                        QuizCheckBoxVO(
                            2,
                            it,
                            getString(R.string.template_inn2) + " \u2116 " + it.number,
                            pendingAnswers.contains(it)
                        )
                    )
                }

                // A fixed Other entry always ends the list; its ticked state is kept in
                // pendingAnswers under the string Other.
                documents + listOf(QuizCheckBoxVO(2, "Other", getString(R.string.answer_other), pendingAnswers.contains("Other")))
            }
        }
        viewState.setItems(items)
        // Tax-document taps also add their text to selectedAnswers, so this check covers them as
        // well.
        viewState.setButtonEnabled(selectedAnswers.isNotEmpty())
    }

    fun showQuestion() {
        viewState.setTitle(quizConfig.title)
        viewState.setMessage("$questionNumber. ${currentQuestion.question}")
        viewState.setButtonText(
            getString(
                if (currentQuestionIndex == quizConfig.questions.size - 1) R.string.quiz_finish
                else R.string.quiz_next
            )
        )
        showAnswers()
    }

    fun trackQuizEvent() {
        analytics.trackNamedEvent(quizConfig.trackEventForClose, args.extraDataForAnalytics)
    }

    /**
     * A tapped answer: a single choice replaces the chosen one, a multiple choice and a tax
     * document are ticked or unticked.
     */
    fun onClickItem(item: Any, bundle: Bundle) {
        when (item) {
            is AnswerItem -> {
                selectedAnswers.clear()
                selectedAnswers.add(item.id)
            }
            is QuizCheckBoxVO -> {
                // Toggle: remove returns false when the text was absent, so it is added instead.
                if (!selectedAnswers.remove(item.text)) selectedAnswers.add(item.text)
                // Items built with type 2, as every tax-document entry is, also toggle their
                // payload, which must be non-null here.
                if (item.type == 2 && !pendingAnswers.remove(item.payload!!)) pendingAnswers.add(item.payload)
            }
        }
        showAnswers()
    }

    /**
     * Sends the question's answer; any question but the last then moves on (a single choice may
     * name the next question), the last closes the quiz.
     */
    fun onSubmitQuiz() {
        // Captured before the index changes so the tracked answer belongs to the question just
        // answered.
        val question = currentQuestion
        val answer: Pair<String, Any?> = when (question.answersType) {
            AnswerType.SINGLE_VARIANT ->
                "answer" to question.answerVariants.first { it.text == selectedAnswers.first() }.id
            AnswerType.MULTI_VARIANT ->
                "answers" to question.answerVariants.filter { selectedAnswers.contains(it.text) }.map { it.id }
            // Tax documents become labelled id strings, e.g. "Passport_id = 5".
            AnswerType.TAXES_DOCS -> "answers" to pendingAnswers.map {
                // The Other entry stays the plain string it was stored as.
                when (it) {
                    is Passport -> "Passport_id = ${it.id}"
                    is Snils -> "Snils_id = ${it.id}"
                    is Inn -> "Inn_id = ${it.id}"
                    else -> it
                }
            }
        }
        val extraData = mutableMapOf<String, Any>().apply {
            // Only keys listed in the config are added; an unknown key is reported and skipped.
            quizConfig.additionalDataForSending.forEach { key ->
                val value: Int? = when (key) {
                    "passport_count" -> taxDocuments.passportList.size
                    "inn_count" -> taxDocuments.innList.size
                    "snils_count" -> taxDocuments.snilsList.size
                    "count_not_act_debts" -> profile.notActiveDebts
                    "count_act_debts" -> profile.activeDebts
                    else -> {
                        errorHandler.reportError(IllegalArgumentException("Unknown additional key: $key"), true)
                        null
                    }
                }
                if (value != null) put(key, value)
            }
            // Merges the question id with the answer pair, e.g. question q1 and answer a2 give
            // {question=q1, answer=a2}.
            put(getString(R.string.screen_parameter_answer), mapOf("question" to question.id) + answer)
        }
        // The args' data wins over the computed entries.
        analytics.trackNamedEvent(question.id, extraData + args.extraDataForAnalytics)

        // Any question but the last advances; the last one falls through to close the dialog.
        if (currentQuestionIndex != quizConfig.questions.size - 1) {
            if (question.answersType == AnswerType.SINGLE_VARIANT) {
                // Only a single choice can jump; a null nextQuestionId falls back to the following
                // index below.
                quizId = question.answerVariants.first { it.text == selectedAnswers.first() }.nextQuestionId
            } else {
                quizId = null
            }
            // Cleared so the next question starts with nothing ticked and the button disabled.
            selectedAnswers.clear()
            pendingAnswers.clear()
            questionNumber++
            // The question named by quizId, else the next one.
            currentQuestionIndex = quizConfig.questions.indexOfFirst { it.id == quizId }
                .takeIf { it >= 0 } ?: (currentQuestionIndex + 1)
            // From index 1, for example, a quizId naming the question at index 4 shows that
            // question, while a null or unknown id shows index 2.
            showQuestion()
            return
        }
        // Reached only after the last question's answer has been tracked.
        viewState.close()
    }
}

// Moxy finds this provider through its class name.
class `QuizPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call creates a new QuizViewState.
     */
    override fun getViewState(): MvpViewState<out MvpView> = QuizViewState()
}
