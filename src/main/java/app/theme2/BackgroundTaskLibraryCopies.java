// Library copy (AdMob internals: BackgroundTask mode 0, search-ads URL loaded in a WebView); no launcher job reaches it.
// Moved here from BackgroundTask.java; the build leaves it out.
package app.theme2;

import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzauo;
import com.google.android.gms.internal.ads.zzaup;
import com.google.android.gms.internal.ads.zzbde;

final class BackgroundTaskLibraryCopies {

    // from the constructors of BackgroundTask
    public BackgroundTask(zzt adLoader) {
        // Mode 0 selects the URL-building branch in doInBackground and the WebView load in
        // onPostExecute.
        this.mode = 0;
        this.controller = adLoader;
    }

    // from BackgroundTask.doInBackground(Object[]), switch (mode):
            case 0: {
                zzt adLoader = (zzt) controller;
                try {
                    // Waits at most 1000 ms for k. On interruption, failure or timeout the error
                    // is logged and p keeps its previous value, possibly null.
                    adLoader.p = (zzauo) adLoader.k.get(1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    zzm.zzk("", e);
                } catch (TimeoutException e) {
                    zzm.zzk("", e);
                }
                Uri.Builder buildUpon = new Uri.Builder();
                buildUpon.scheme("https://").appendEncodedPath((String) zzbde.zzd.zze());
                AdRequestInfo adRequestInfo = adLoader.m;
                // query, pubId and mappver come from the loader's AdRequestInfo, then every extra
                // parameter follows in TreeMap key order.
                buildUpon.appendQueryParameter("query", adRequestInfo.query);
                buildUpon.appendQueryParameter("pubId", adRequestInfo.pubId);
                buildUpon.appendQueryParameter("mappver", adRequestInfo.mappVersion);
                TreeMap<String, String> treeMap = adRequestInfo.extraParams;
                for (String key : treeMap.keySet()) {
                    buildUpon.appendQueryParameter(key, (String) treeMap.get(key));
                }
                Uri build = buildUpon.build();
                zzauo adDataProcessor = adLoader.p;
                // When a processor is present, zzb may rewrite the URI using l; if it throws
                // zzaup, the unprocessed URI is kept.
                if (adDataProcessor != null) {
                    try {
                        build = adDataProcessor.zzb(build, adLoader.l);
                    } catch (zzaup e2) {
                        zzm.zzk("Unable to process ad data", e2);
                    }
                }
                String zzq = adLoader.zzq();
                // The result is zzq() joined by "#" to the encoded query string, so the parameters
                // travel after the "#".
                return Helpers.concat3(zzq, "#", build.getEncodedQuery());
            }

    // from BackgroundTask.onPostExecute(Object), switch (mode):
            case 0:
                String str = (String) obj;
                WebView webView = ((zzt) controller).n;
                /**
                 * The string is loaded only when both the WebView n and the string are non-null;
                 * otherwise nothing happens.
                 */
                if (webView != null && str != null) {
                    webView.loadUrl(str);
                    break;
                }
                break;
}
