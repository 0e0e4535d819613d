package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.theme.ThemeOverlayUtils;
import app.icons.PermissionCompat;

import com.lw.circuituilauncher.R;

import attrs.StyleAttrs;

import compat.ViewCompat;

import styles.ThemedAttributes;

import palette.AppIconFactory;

public final class MaterialRadioButton extends AppCompatRadioButton {
    public static final int[][] COLOR_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        super(ThemeOverlayUtils.applyThemeOverlay(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet, R.attr.radioButtonStyle);
        TypedArray attributes = ThemedAttributes.obtain(getContext(), attributeSet, StyleAttrs.radioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (attributes.hasValue(0)) {
            ViewCompat.setTintList(this, PermissionCompat.readColorStateList(getContext(), attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int activated = AppIconFactory.resolveColor(R.attr.colorControlActivated, this);
            int onSurface = AppIconFactory.resolveColor(R.attr.colorOnSurface, this);
            int surface = AppIconFactory.resolveColor(R.attr.colorSurface, this);
            this.tintList = new ColorStateList(COLOR_STATES, new int[]{AppIconFactory.blend(1.0f, surface, activated), AppIconFactory.blend(0.54f, surface, onSurface), AppIconFactory.blend(0.38f, surface, onSurface), AppIconFactory.blend(0.38f, surface, onSurface)});
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && ViewCompat.getTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            ViewCompat.setTintList(this, getMaterialThemeColorsTintList());
        } else {
            ViewCompat.setTintList(this, null);
        }
    }
}
