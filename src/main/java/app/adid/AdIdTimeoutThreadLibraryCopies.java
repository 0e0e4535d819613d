// Library copy (Play services / AdMob internals, no launcher job reaches it): moved here from AdIdTimeoutThread.java; the build leaves it out.
package app.adid;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AdIdTimeoutThread extends Thread {
    public final WeakReference clientRef;
    public final long timeoutMs;
    public final CountDownLatch doneLatch;
    public boolean timedOut;

    public AdIdTimeoutThread(AdvertisingIdClient client, long timeoutMs) {
        this.clientRef = new WeakReference<>(client);
        this.timeoutMs = timeoutMs;
        this.doneLatch = new CountDownLatch(1);
        this.timedOut = false;
        start();
    }

    @Override
    public final void run() {
        WeakReference clientRef = this.clientRef;
        try {
            // Shuts the client down when the latch is not released in time.
            if (!this.doneLatch.await(this.timeoutMs, TimeUnit.MILLISECONDS)) {
                AdvertisingIdClient client = (AdvertisingIdClient) clientRef.get();
                if (client != null) {
                    client.zza();
                    this.timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            AdvertisingIdClient client = (AdvertisingIdClient) clientRef.get();
            if (client != null) {
                client.zza();
                this.timedOut = true;
            }
        }
    }
}
