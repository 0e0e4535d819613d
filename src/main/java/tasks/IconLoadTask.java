package tasks;

import java.util.concurrent.Future;

/** A background icon reload of the icon-pack page; job cancels the reload submitted to the launcher's executor. */
public final class IconLoadTask {

    public final Job job;

    public IconLoadTask(Future future) {
        this.job = new Job(future);
    }

    public static final class Job {
        public final Future future;

        public Job(Future future) {
            this.future = future;
        }

        public final void cancel() {
            future.cancel(true);
        }
    }
}
