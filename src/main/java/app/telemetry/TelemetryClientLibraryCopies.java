// Library copy (Play services / AdMob internals, no launcher job reaches it): moved here from TelemetryClient.java; the build leaves it out.
package app.telemetry;

import android.content.Context;

import actions.TelemetryDataMapper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.g_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.j_2;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zad;

import requests.TelemetryRequest;
import requests.TelemetryRequestBuilder;

import tasks.Task;

public final class TelemetryClient extends j_2 {
    public static final g_2 API;

    static {
        // API pairs the name "ClientTelemetry.API" with a TelemetryFactory built from 0 and a new
        // f_2.
        g_2 api = new g_2("ClientTelemetry.API", new TelemetryFactory(0), new f_2());
        API = api;
    }

    public TelemetryClient(Context context, g_2 api, c_2 options, i_2 settings) {
        super(context, api, options, settings);
    }

    /**
     * Wraps the data in a TelemetryDataMapper (with 27) as the request's runner, requires only the
     * zad.zaa feature, leaves autoResolve off, and returns the Task from doBestEffortWrite.
     */
    public final Task sendData(TelemetryData telemetryData) {
        TelemetryRequestBuilder builder = new TelemetryRequestBuilder();
        builder.features = new Feature[]{zad.zaa};
        builder.autoResolve = false;
        builder.runner = new TelemetryDataMapper(telemetryData, 27);
        // The request is built from the builder plus its features array and methodKey, passed with
        // false.
        return doBestEffortWrite(new TelemetryRequest(builder, (Feature[]) builder.features, false, builder.methodKey));
    }
}
