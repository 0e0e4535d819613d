package app.player;

import android.view.inspector.PropertyMapper;

import com.lw.circuituilauncher.R;

// Moved out of ViewPropertyMappers: AppCompat InspectionCompanion glue (CheckedTextView checkMarkTint attributes, which
// the AppCompat version on the classpath does not define). No launcher job reaches it; the build leaves this file out.
public abstract class ViewPropertyMappersLibraryCopies {
    public static int mapCheckMarkTint(PropertyMapper mapper) {
        return mapper.mapObject("checkMarkTint", R.attr.checkMarkTint); }
    public static int mapCheckMarkTintMode(PropertyMapper mapper) {
        return mapper.mapObject("checkMarkTintMode", R.attr.checkMarkTintMode);}
}
