/*
 * Static helpers that register view properties with an android.view.inspector PropertyMapper. Each
 * pairs a property name with an attribute id and returns the integer property id that the mapper
 * assigns, which an inspection companion keeps for reading values later. Also wraps
 * ContentResolver.loadThumbnail for MusicPlayer's art lookup and builds the exception a companion
 * throws when properties are read before mapping.
 */
package app.player;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import com.lw.circuituilauncher.R;

import java.io.IOException;
import java.util.function.IntFunction;

public abstract class ViewPropertyMappers {
    /**
     * mapInt registers an integer-valued property; the returned id must be kept to report the
     * value later.
     */
    public static int mapAutoSizeStepGranularity(PropertyMapper mapper) {
        return mapper.mapInt("autoSizeStepGranularity", R.attr.autoSizeStepGranularity); }
    public static int mapButtonTint(PropertyMapper mapper) {
        // mapObject is used for values that are objects rather than primitives, such as tint lists
        // and blend modes.
        return mapper.mapObject("buttonTint", R.attr.buttonTint); }
    public static int mapButtonTintMode(PropertyMapper mapper) {
        return mapper.mapObject("buttonTintMode", R.attr.buttonTintMode); }
    public static int mapCheckMarkTint(PropertyMapper mapper) {
        return mapper.mapObject("checkMarkTint", R.attr.checkMarkTint); }
    public static int mapBackgroundTint(PropertyMapper mapper) {
        return mapper.mapObject("backgroundTint", R.attr.backgroundTint); }

    /**
     * The IntFunction turns each stored int into its display name so the inspector shows names
     * instead of raw numbers.
     */
    public static int mapAutoSizeTextType(PropertyMapper mapper, IntFunction<String> mappedValues) {
        return mapper.mapIntEnum("autoSizeTextType", R.attr.autoSizeTextType, mappedValues); }

    /**
     * The null CancellationSignal means the load cannot be cancelled; loadThumbnail exists only
     * from API 29, so callers must check the SDK level first, as MusicPlayer does.
     */
    public static Bitmap loadThumbnail(ContentResolver resolver, Uri uri, Size size) throws IOException { return resolver.loadThumbnail(uri, size, null); }
    /**
     * Companions throw this when asked to read properties before mapProperties has run.
     */
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() { return new InspectionCompanion.UninitializedPropertyMapException(); }
    public static int mapBackgroundTintMode(PropertyMapper mapper) {
        return mapper.mapObject("backgroundTintMode", R.attr.backgroundTintMode);}
    public static int mapCheckMarkTintMode(PropertyMapper mapper) {
        return mapper.mapObject("checkMarkTintMode", R.attr.checkMarkTintMode);}
    public static int mapTint(PropertyMapper mapper) {
        return mapper.mapObject("tint", R.attr.tint);}
    public static int mapTintMode(PropertyMapper mapper) {
        return mapper.mapObject("tintMode", R.attr.tintMode);}
    /**
     * Unlike the others, this uses the framework android.R.attr id, and it registers a boolean
     * property.
     */
    public static int mapBaselineAligned(PropertyMapper mapper) {
        return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);}
    public static int mapDrawableTint(PropertyMapper mapper) {
        return mapper.mapObject("drawableTint", R.attr.drawableTint);}
    public static int mapDrawableTintMode(PropertyMapper mapper) {
        return mapper.mapObject("drawableTintMode", R.attr.drawableTintMode);}
    public static int mapAutoSizeMaxTextSize(PropertyMapper mapper) {
        return mapper.mapInt("autoSizeMaxTextSize", R.attr.autoSizeMaxTextSize);}
    public static int mapAutoSizeMinTextSize(PropertyMapper mapper) {
        return mapper.mapInt("autoSizeMinTextSize", R.attr.autoSizeMinTextSize);}


}
