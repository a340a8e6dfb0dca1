package unnamed

import android.content.Context
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.syredex.android.common.quiz.entities.QuizConfig

/**
 * The quizzes the app ships (QuizDataProviderFromAssets): a quiz named N is the asset
 * config/quiz/N.json.
 */
class QuizRepository(
    private val context: Context,
    private val jsonParser: Moshi,
    private val errorReporter: ErrorReporter,
) {

    /** Null when the quiz is missing or unreadable (an unreadable one is reported). */
    suspend fun loadQuiz(quizName: String): QuizConfig? = withContext(Dispatchers.IO) {
        val assetFile = runCatching { AppUtils.readAssetFile(context, "config/quiz/$quizName.json") }.getOrNull()
            ?: return@withContext null
        try {
            jsonParser.adapter(QuizConfig::class.java).fromJson(assetFile)
        } catch (e: Exception) {
            errorReporter.report(e, true)
            null
        }
    }
}
