// Library copy (Play services / AdMob internals, no launcher job reaches it): moved here from CsiUrlBuilderHolder.java; the build leaves it out.
package ads;

import com.google.android.gms.ads.nonagon.util.logging.csi.CsiUrlBuilder_Factory;

public abstract class CsiUrlBuilderHolder {
    public static final CsiUrlBuilder_Factory FACTORY = new CsiUrlBuilder_Factory();
}
