// Stand-in for the Google Mobile Ads SDK (not served by the registry): only the members the launcher calls; it never serves an ad.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
