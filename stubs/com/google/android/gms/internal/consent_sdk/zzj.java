// Stand-in for the Google User Messaging Platform (consent) SDK (not served by the registry): only the members the launcher calls.
package com.google.android.gms.internal.consent_sdk;

/** The consent information (ConsentInformation). */
public final class zzj {
    /** No consent is ever gathered by the stand-in, so ads may not be requested. */
    public boolean canRequestAds() {
        return false;
    }
}
