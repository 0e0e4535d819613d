// Library copy (Play-services Tasks OnCompleteListener plumbing: handlers.ResultHandler, tasks.CompletionListener, tasks.TaskResult exist nowhere; no launcher job reaches it): moved here from DelegatingCallback.java; the build leaves it out.
package app.launcher.util;

import handlers.ResultHandler;
import tasks.CompletionListener;
import tasks.TaskResult;

public final class DelegatingCallback implements CompletionListener {
    public final ResultHandler delegate;

    public DelegatingCallback(ResultHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onComplete(TaskResult result) {
        delegate.handle(result);
    }
}
