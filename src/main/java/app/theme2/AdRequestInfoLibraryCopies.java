// Library copy (Play services / AdMob internals, no launcher job reaches it): moved here from AdRequestInfo.java; the build leaves it out.
package app.theme2;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.internal.util.client.zzm;

import java.util.TreeMap;

import u3.PackageManagerHelper;

public final class AdRequestInfo {
	public final Context appContext;
	public String hint;
	public final String mappVersion;

	public final String pubId;
	public String query;

	/**
	 * The map is sorted by key, so the extra query parameters appended from it come out in key
	 * order.
	 */
	public final TreeMap<String, String> extraParams = new TreeMap<>();

	public AdRequestInfo(Context context, String pubId) {
		// Only the application context is kept, not the context passed in.
		this.appContext = context.getApplicationContext();
		this.pubId = pubId;
		String packageName = context.getPackageName();
		String version;
		try {
			// A package a.b with versionName 3.1 gives "a.b-3.1"; if the package lookup fails, the
			// error is logged and the value becomes "a.b-missing".
			version = packageName + "-" + PackageManagerHelper.of(context).getPackageInfo(0, context.getPackageName()).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			zzm.zzh("Unable to get package version name for reporting", e);
			version = String.valueOf(packageName).concat("-missing");
		}
		this.mappVersion = version;
	}
}
