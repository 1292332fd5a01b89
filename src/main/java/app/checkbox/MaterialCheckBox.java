/*
 * Applies an optional theme-derived tint to a checkbox. setUseMaterialThemeColors records the flag
 * and either installs the tint list or clears it. onAttachedToWindow reapplies the tint when the
 * flag is set but the button has no tint list. The list is built on first use and cached in
 * materialTintList, so it is not rebuilt until that field is set back to null.
 */
package app.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import kotlin.reflect.error.WidgetScaffold;

import widget.TintedCheckBox;

public final class MaterialCheckBox extends TintedCheckBox {
    /**
     * Row i pairs with stateColors[i] in getMaterialThemeColorsTintList: enabled+checked,
     * enabled+unchecked, disabled+checked, disabled+unchecked. A negated attribute means that
     * state must be absent.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList == null) {
            int[][] states = ENABLED_CHECKED_STATES;
            int[] stateColors = new int[states.length];
            int checkedColor = WidgetScaffold.resolveColor(2130968838, this);
            int baseColor = WidgetScaffold.resolveColor(2130968869, this);
            int overlayColor = WidgetScaffold.resolveColor(2130968852, this);
            // Enabled and checked takes the first resolved color at weight 1.0. The other three
            // states use the third resolved color at 0.54 when enabled and at 0.38 when disabled,
            // so a disabled box looks the same checked or unchecked.
            stateColors[0] = WidgetScaffold.layerColors(1.0f, baseColor, checkedColor);
            stateColors[1] = WidgetScaffold.layerColors(0.54f, baseColor, overlayColor);
            stateColors[2] = WidgetScaffold.layerColors(0.38f, baseColor, overlayColor);
            stateColors[3] = WidgetScaffold.layerColors(0.38f, baseColor, overlayColor);
            this.materialTintList = new ColorStateList(states, stateColors);
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public final void setUseMaterialThemeColors(boolean enabled) {
        this.useMaterialThemeColors = enabled;
        if (enabled) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }

    public MaterialCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
