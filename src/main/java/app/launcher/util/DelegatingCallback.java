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
