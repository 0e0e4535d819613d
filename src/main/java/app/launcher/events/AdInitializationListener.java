/*
 * Implements the ads SDK initialization-complete callback. On completion it only reads
 * Launcher.instance and takes no action based on the reported status.
 */
package app.launcher.events;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lw.circuituilauncher.Launcher;

public final class AdInitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Launcher current = Launcher.instance;
    }

}
