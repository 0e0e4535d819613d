/*
 * An Application subclass that exposes itself through a static instance once created. It enables
 * WebView remote debugging only for debuggable builds. It also creates a WebView at startup and
 * loads inline HTML data into it without keeping a reference.
 */
package com.lw.circuituilauncher.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.webkit.WebView;

public class MyApplication extends Application {

    public static MyApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        // instance stays null until this line runs, so code reading it earlier gets null.
        instance = this;

        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        WebView webView = new WebView(this);
        webView.loadData("", "text/html", "utf-8");
    }
}
