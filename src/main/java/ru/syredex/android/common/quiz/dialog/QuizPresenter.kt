package ru.syredex.android.common.quiz.dialog

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.quiz.entities.AnswerType
import ru.syredex.android.common.quiz.entities.Question
import ru.syredex.android.common.quiz.entities.QuizConfig
import unnamed.AnswerItem
import unnamed.CheckBoxVO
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
     * Must be set before onFirstViewAttach, which reads quizId and additionalData from it.
     */
    lateinit var args: QuizDialogArgs
    lateinit var quizConfig: QuizConfig
    lateinit var taxDocuments: TaxDocumentsLoader.TaxDocuments
    lateinit var profile: DatabaseRepository.Profile

    private var items: List<Any> = emptyList()

    private var quizId: String? = null
    private var currentQuestionIndex = 0
    private var questionNumber = 1

    /**
     * Throws if currentQuestionIndex is outside questions, including when the list is empty.
     */
    private val currentQuestion: Question
        get() = quizConfig.questions[currentQuestionIndex]

    /**
     * The linked set keeps answers in selection order and drops duplicates.
     */
    private val selectedAnswers = linkedSetOf<String>()
    private val pendingAnswers: LinkedHashSet<String> = linkedSetOf()

    override fun onFirstViewAttach() {
        presenterScope.launch {
            // Both are loaded before the quiz because the tax-documents answer type reads
            // taxDocuments.
            taxDocuments = taxDocumentsRepository.loadTaxDocuments()
            profile = profileRepository.loadProfile()

            val quizConfig = quizRepository.loadQuiz(args.quizId)
            if (quizConfig == null) {
                val msg = "Not found quiz for quizID: ${args.quizId}"
                errorHandler.reportError(IllegalArgumentException(msg), true)
                // On this path quizConfig stays unset, so a later showQuestion or trackQuizEvent
                // would throw.
                viewState.close()
                return@launch
            }
            // The local val shadows the property, so the property needs an explicit qualifier
            // here.
            this@QuizPresenter.quizConfig = quizConfig
            showQuestion()
            analytics.trackNamedEvent(quizConfig.trackEventForOpen, args.additionalData)
        }
    }

    private fun showAnswers() {
        items = when (currentQuestion.answersType) {
            AnswerType.TEXT_SINGLE_CHOICE -> {
                currentQuestion.answerVariants
                    .map {
                        // The answer text doubles as its id, so two variants with the same text
                        // share one selection state.
                        val id = it.text

                        AnswerItem(
                            id,
                            selectedAnswers.contains(id)
                        )
                    }
            }
            AnswerType.TEXT_MULTIPLE_CHOICE -> {
                currentQuestion.answerVariants
                    .map {
                        val id = it.text

                        CheckBoxVO(
                            4,
                            null,
                            id,
                            selectedAnswers.contains(id)
                        )
                    }
            }
            AnswerType.TX_DOCUMENTS_SINGLE_CHOICE -> {
                val documents = arrayListOf<CheckBoxVO>()

                taxDocuments.passports.forEach { passport ->
                    val passportAnswerTemplate = getString(R.string.template_passport)
                    var nameAndSurname = "${passport.surname} "
                    // Builds e.g. "Surname N. P.". An empty name gives "Surname  P." with a double
                    // space.
                    nameAndSurname += passport.name.firstOrNull()?.let { "$it." }.orEmpty()
                    nameAndSurname += " ${passport.patronymic.firstOrNull()?.let { "$it." }.orEmpty()}"
                    documents.add(
                        CheckBoxVO(
                            2,
                            passport,
                            passportAnswerTemplate + " " + nameAndSurname,
                            false
                        )
                    )
                }
                taxDocuments.snilsList.forEach { snils ->
                    documents.add(
                        CheckBoxVO(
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
                            false
                        )
                    )
                }
                taxDocuments.innList.forEach {
                    documents.add(
                        CheckBoxVO(
                            2,
                            it,
                            getString(R.string.template_inn2) + " \u2116 " + it.number,
                            false
                        )
                    )
                }

                // "Other" is always appended last, with a plain string instead of a document as
                // its payload.
                documents + listOf(CheckBoxVO(2, "Other", getString(R.string.answer_other), false))
            }
        }
        viewState.setItems(items)
        // Next stays disabled until at least one answer is selected.
        viewState.setNextButtonEnabled(selectedAnswers.isNotEmpty())
    }

    fun showQuestion() {
        viewState.setTitle(quizConfig.title)
        // The displayed number comes from questionNumber, not from currentQuestionIndex.
        viewState.setQuestion("$questionNumber. ${currentQuestion.question}")
        viewState.setNextButtonText(
            getString(
                if (currentQuestionIndex == quizConfig.questions.size - 1) R.string.quiz_finish
                else R.string.quiz_next
            )
        )
        showAnswers()
    }

    fun trackQuizEvent() {
        analytics.trackNamedEvent(quizConfig.trackEventForClose, args.additionalData)
    }
}
