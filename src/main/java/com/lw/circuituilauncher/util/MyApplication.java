package com.lw.circuituilauncher.util;

import android.app.Application;
import android.webkit.WebView;

public class MyApplication extends Application {

    public static MyApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        WebView.setWebContentsDebuggingEnabled(true);

        WebView webView = new WebView(this);
        webView.loadData("", "text/html", "utf-8");
    }
}
