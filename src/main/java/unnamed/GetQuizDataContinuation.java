/*
 * Coroutine body that loads a quiz configuration from the app's assets. invokeSuspend reads
 * "config/quiz/<quizName>.json" through AppUtils.readAssetFile and parses the text with Moshi into
 * a QuizConfig. A missing file returns null, and a parse failure is reported to errorReporter and
 * also returns null. create builds a fresh instance for a new continuation, and invoke calls
 * create and then invokeSuspend on that new instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.quiz.entities.QuizConfig;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

@vm2(c = "ru.syredex.android.common.quiz.QuizDataProviderFromAssets$getQuizData$2", f = "QuizDataProvider.kt", l = {}, m = "invokeSuspend", v = 2)
public final class GetQuizDataContinuation extends nbb implements Function2 {
    public final QuizDataProviderFromAssets owner;
    public final String quizName;

    public GetQuizDataContinuation(QuizDataProviderFromAssets provider, String str, qa2 continuation) {
        super(2, continuation);
        this.owner = provider;
        this.quizName = str;
    }

    @Override
    public final qa2<Unit> create(Object obj, qa2<?> continuation) {
        return (qa2) new GetQuizDataContinuation(this.owner, this.quizName, (qa2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetQuizDataContinuation) (Object) create((zc2) obj, (qa2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        cd2 coroutineSingletons = cd2.COROUTINE_SUSPENDED;
        mp9.b(obj);
        QuizDataProviderFromAssets provider = this.owner;
        // For quizName "intro" the path is "config/quiz/intro.json"; a null result from
        // readAssetFile skips parsing.
        String assetFile = AppUtils.readAssetFile(provider.context, "config/quiz/" + quizName + ".json");
        if (assetFile != null) {
            Moshi jsonParser = provider.jsonParser;
            try {
                jsonParser.getClass();
                // Util.NO_ANNOTATIONS requests the adapter for QuizConfig with no qualifier
                // annotations.
                obj2 = jsonParser.adapter(QuizConfig.class, Util.NO_ANNOTATIONS).fromJson(assetFile);
            } catch (Exception e) {
                // The exception is reported with true and then swallowed, so callers get null both
                // for bad JSON and for a missing file.
                provider.errorReporter.report(e, true);
                obj2 = null;
            }
            return (QuizConfig) obj2;
        }
        return null;
    }

}
