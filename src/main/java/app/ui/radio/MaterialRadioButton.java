/*
 * Radio button that can tint its button graphic with colors taken from the current theme. The
 * constructor wraps the context in a theme overlay, then reads an optional explicit tint and a
 * theme-colors flag from styled attributes. If the flag is set and no tint exists when the view is
 * attached, it installs a lazily built state list of theme colors. setUseMaterialThemeColors turns
 * that tint on or off at any time.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.theme.ThemeOverlayUtils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.lw.circuituilauncher.R;

import androidx.core.widget.CompoundButtonCompat;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * ColorStateList matches these rows in order: enabled+checked, enabled+unchecked,
     * disabled+checked, disabled+unchecked. The color array built in
     * getMaterialThemeColorsTintList must keep the same order and length.
     */
    public static final int[][] COLOR_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        super(ThemeOverlayUtils.applyThemeOverlay(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet, R.attr.radioButtonStyle);
        // This reads through getContext(), which returns the overlay-wrapped context passed to
        // super, so attributes resolve against the overlay.
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(getContext(), attributeSet, com.google.android.material.R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 holds an explicit tint. When present it is applied here, and the non-null tint
        // then stops onAttachedToWindow from replacing it.
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(getContext(), attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int activated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int onSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int surface = MaterialColors.getColor(this, R.attr.colorSurface);
            // The list is built once and reused. Checked+enabled is the activated color laid fully
            // over the surface; unchecked uses on-surface at 0.54, and both disabled states use
            // 0.38.
            this.tintList = new ColorStateList(COLOR_STATES, new int[]{MaterialColors.layer(surface, activated, 1.0f), MaterialColors.layer(surface, onSurface, 0.54f), MaterialColors.layer(surface, onSurface, 0.38f), MaterialColors.layer(surface, onSurface, 0.38f)});
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing null removes every button tint, including one set from attributes.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
