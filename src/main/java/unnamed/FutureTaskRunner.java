/*
 * Starts the workflow dispatcher's dispatch and wraps it as a ListenableFuture. It then chains an
 * UpdateRequest carrying a new session and an UpdateTask, and finally maps the outcome with a
 * ResultMapper.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import com.google.common.util.concurrent.DirectExecutor;

public final class FutureTaskRunner implements ScreenFactory3 {
    public final UpdateWorkflow workflow;

    public FutureTaskRunner(UpdateCoordinatorBase coordinator) {
        // A null coordinator fails here with NullPointerException before anything is stored.
        Objects.requireNonNull(coordinator);
        super();
        this.workflow = coordinator;
    }

    @Override
    public final FutureChain.TaskResult create(UpdateRequest request, DirectExecutor executor) {
        ListenableFuture future = UrlUtils.toFuture(this.workflow.dispatcher.dispatch());
        UpdateTask task = new UpdateTask(this, request, executor);
        int sessionValue = SessionSettings.value;
        Session session = SessionFactory.createSession();
        UpdateRequest chainedRequest = new UpdateRequest(session, task);
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        // Both the chain step and the map step run on DirectExecutor.INSTANCE; the executor passed
        // in goes only to the UpdateTask.
        return UrlUtils.mapResult(UrlUtils.chainFuture(future, chainedRequest, directExecutor), new ResultMapper<>(), directExecutor);
    }
}
