package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class TelemetryProxy extends zaa {
    public TelemetryProxy(IBinder binder, String str) {
        super(binder, str);
    }
}
