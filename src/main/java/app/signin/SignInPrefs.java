/*
 * Lazily creates one shared wrapper around a private SharedPreferences file. A static lock guards
 * creation of the instance, and an instance lock guards each read. getString returns null when the
 * key is absent.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

import androidx.core.util.Preconditions;

public final class SignInPrefs {
    public static SignInPrefs instance;
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public final SharedPreferences prefs;
    public final ReentrantLock lock = new ReentrantLock();

    public final String getString(final String key) {
        this.lock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }

    public static SignInPrefs getInstance(final Context applicationContext) {
        Preconditions.checkNotNull(applicationContext);
        instanceLock.lock();
        try {
            if (instance == null) {
                // Keeping only the application context stops the singleton from holding on to an
                // activity.
                instance = new SignInPrefs(applicationContext.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public SignInPrefs(final Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }
}
