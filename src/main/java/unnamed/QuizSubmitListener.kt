/*
 * Handles a click in one of two modes, chosen by reason. With 0, the host is treated as
 * ProfileFragment and asked to fill all data. Otherwise the host is a QuizDialogFragment: the
 * handler builds an answer payload from its presenter's current question and selections, then
 * tracks an analytics event named by the question id. After that it either advances to another
 * question or, on the last one, finishes. It reads and changes presenter state (selections,
 * quizId, currentQuestionIndex, questionNumber), so these must be current before the click.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.quiz.entities.AnswerType
import ru.syredex.android.profile.entities.Passport
import ru.syredex.android.profile.entities.Snils
import ru.syredex.android.profile.top.ProfileFragment

internal class QuizSubmitListener(
    private val host: Fragment,
    private val reason: Int,
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        when (reason) {
            // Any host other than ProfileFragment makes this cast throw ClassCastException.
            0 -> {
                (host as ProfileFragment).presenter.fillAllDataSite()
            }
            else -> {
                with(host as QuizDialogFragment) {
                    val selectedElements = presenter.selectedAnswers
                    val taxAnswers = presenter.pendingAnswers
                    
                    // Single-variant answers go under the key "answer" as one id, while
                    // multi-variant and tax answers go under "answers" as a list.
                    val answersType: Pair<String, Any?> = when (presenter.currentQuestion.answersType) {
                        AnswerType.SINGLE_VARIANT -> {
                            val question = presenter.currentQuestion
                            "answer" to question.answerVariants.first { it.text == selectedElements.first() }.id
                        }
                        AnswerType.MULTI_VARIANT -> "answers" to presenter.currentQuestion.answerVariants
                            .filter { selectedElements.contains(it.text) }
                            .map { it.id }
                        // Each tax document becomes a string such as "Passport_id = 5"; any other
                        // answer object is passed through unchanged.
                        AnswerType.TAXES_DOCS -> "answers" to taxAnswers.map {
                            when (it) {
                                is Passport -> "Passport_id = ${it.id}"
                                is Snils -> "Snils_id = ${it.id}"
                                is Inn -> "Inn_id = ${it.id}"
                                else -> it
                            }
                        }
                    }
                    
                    val analytics = presenter.analytics
                    val eventName = presenter.currentQuestion.id
                    
                    val extraData = mutableMapOf<String, Any>().apply {
                        // Each configured key is mapped to a count. Unknown keys are reported to
                        // the error handler and left out of the event instead of being sent as
                        // null.
                        presenter.quizConfig.additionalDataForSending.forEach { key ->
                            val value: Int? = when (key) {
                                "passport_count" -> presenter.taxDocuments.passports.size
                                "inn_count" -> presenter.taxDocuments.innList.size
                                "snils_count" -> presenter.taxDocuments.snilsList.size
                                "count_not_act_debts" -> presenter.debtsCountInfo.notActiveDebts
                                "count_act_debts" -> presenter.debtsCountInfo.activeDebts
                                else -> {
                                    presenter.errorHandler.handle(IllegalArgumentException("Unknown additional key: $key"), true)
                                    null
                                }
                            }
                            if (value != null) {
                                put(key, value)
                            }
                        }
                        
                        // The answer entry merges the question id with the answer pair, for
                        // example {"question": "q1", "answer": 7}.
                        val question = mapOf("question" to eventName)
                        
                        put(
                            presenter.resources.getString(R.string.screen_parameter_answer),
                            question + answersType
                        )
                    }
                    
                    // Map plus lets presenter.args.extraData override this screen's entries when a
                    // key appears in both.
                    analytics.trackNamedEvent(
                        eventName,
                        extraData + presenter.args.extraData
                    )
                    
                    // Any index other than the last means the quiz continues.
                    if (presenter.currentQuestionIndex != presenter.quizConfig.questions.size - 1) {
                        
                        // Only single-variant answers can branch to another question through
                        // nextQuestionId; for other types quizId keeps its previous value.
                        if (presenter.currentQuestion.answersType == AnswerType.SINGLE_VARIANT) {
                            presenter.quizId = presenter.currentQuestion.answerVariants
                                .first { it.text == selectedElements.first() }
                                .nextQuestionId
                        }
                        
                        // Selections are cleared before the next question is shown, so it starts
                        // with nothing chosen.
                        selectedElements.clear()
                        taxAnswers.clear()
                        
                        // The index is then found by quizId. If no question has that id, the index
                        // simply moves to the next position, for example from 2 to 3.
                        presenter.questionNumber++
                        
                        presenter.currentQuestionIndex = presenter.quizConfig.questions
                            .indexOfFirst { it.id == presenter.quizId }
                            .takeIf { index -> index >= 0 } ?: (presenter.currentQuestionIndex + 1)
                        
                        presenter.showQuestion()
                        // Returning here skips the completion calls below, which run only after
                        // the last question.
                        return
                    }
                    
                    presenter.viewState.setAnswers()
                    presenter.viewState.notifyParentScreen()
                }
            }
        }
    }
}
