// Stand-in for the Google User Messaging Platform (consent) SDK (not served by the registry): only the members the launcher calls.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;

import listeners.LauncherEventListener;

/** The SDK's entry (UserMessagingPlatform): zza(context).zzb() = consent information, zza(context).zzc().zze(..) = privacy-options form. */
public final class zza {
    private static zza instance;
    private final zzj consentInformation = new zzj();

    private zza() {
    }

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public zzj zzb() {
        return consentInformation;
    }

    /** The form manager; the stand-in's entry plays that part too. */
    public zza zzc() {
        return this;
    }

    /** Shows the privacy-options form: the stand-in has no form, it reports at once that the form closed (no error). */
    public void zze(Activity activity, LauncherEventListener onConsentFormDismissedListener) {
        onConsentFormDismissedListener.onLauncherEvent(null);
    }
}
