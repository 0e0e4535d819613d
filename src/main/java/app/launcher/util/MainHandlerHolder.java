/*
 * A process-wide singleton built once in the static initializer, holding a counter, a Handler and
 * a Runnable that resets the counter when run. new Handler() binds to the Looper of the thread
 * that first loads this class and throws if that thread has none.
 */
package app.launcher.util;

import android.os.Handler;

public final class MainHandlerHolder {

    public int counter;
    public Handler handler;
    public Runnable refreshRunnable;

    public static final MainHandlerHolder INSTANCE;

    static {
        final MainHandlerHolder holder = new MainHandlerHolder();
        holder.counter = 0;
        holder.handler = new Handler();
        // The 2-second timeout of the version-row tap counter: counting starts again.
        holder.refreshRunnable = new Runnable() {
            @Override
            public void run() {
                holder.counter = 0;
            }
        };
        INSTANCE = holder;
    }
}
