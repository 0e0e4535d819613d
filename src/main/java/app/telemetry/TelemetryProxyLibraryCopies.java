// Library copy (Play services / AdMob internals, no launcher job reaches it): moved here from TelemetryProxy.java; the build leaves it out.
package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class TelemetryProxy extends zaa {
    public TelemetryProxy(IBinder binder, String str) {
        super(binder, str);
    }
}
