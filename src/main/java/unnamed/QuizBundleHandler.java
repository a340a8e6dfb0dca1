/*
 * Bound function reference on a QuizPresenter. It null-checks the key and the bundle, then
 * launches a QuizResultTask for the key in the presenter's scope and returns Unit.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.quiz.dialog.QuizPresenter;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class QuizBundleHandler extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object quizKey, Object bundle) {
        Bundle resultBundle = (Bundle) bundle;
        quizKey.getClass();
        resultBundle.getClass();
        QuizPresenter presenter = (QuizPresenter) this.receiver;
        presenter.getClass();
        // Only quizKey and the presenter reach the task; the bundle is checked for null but not
        // passed on.
        CoroutineBuilders.launch(PresenterScope.of(presenter), null, null, new QuizResultTask(quizKey, presenter, null), 3);
        return Unit.INSTANCE;
    }

    public QuizBundleHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
