// Stand-in for the Google Mobile Ads SDK (not served by the registry): only the members the launcher calls; it never serves an ad.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
