package com.lw.circuituilauncher.util;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

/** The consent holder of the launcher (Launcher.interstitialHolder): the consent SDK's consent information. */
public final class ConsentManager {
    public final zzj consentInfo;

    public ConsentManager(Context context) {
        this.consentInfo = zza.zza(context).zzb();
    }
}
