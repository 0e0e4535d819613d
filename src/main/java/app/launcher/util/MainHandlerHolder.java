package app.launcher.util;

import android.os.Handler;

public final class MainHandlerHolder {

    public int counter;
    public Handler handler;
    public androidx.activity.i_2 refreshRunnable;

    public static final MainHandlerHolder INSTANCE;

    static {
        MainHandlerHolder holder = new MainHandlerHolder();
        holder.counter = 0;
        holder.handler = new Handler();
        holder.refreshRunnable = new androidx.activity.i_2(holder, 18);
        INSTANCE = holder;
    }
}
