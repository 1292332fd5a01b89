package app.editor3;

import clockmodel.ClockColors;
import clockmodel.ClockFont;
import clockmodel.ClockSettings;
import clockmodel.DialStyle;
import clock.material3.bean.Palette;
import clockmodel.SchemeVariant;

import glance.GlanceActions;

import p0.Y_2;
import p0.d1_2;

/**
 * Recomputes the colors from seed, variant and contrast, stores them, then returns a copy of the
 * settings built from every editor state.
 */
public final class LoadStateAction implements Bc.a_2 {
    public final d1_2 seedColorState;
    public final Y_2 variantState;
    public final Y_2 contrastState;
    public final Y_2 colorsState;
    public final Y_2 settingsState;
    public final Y_2 fontState;
    public final Y_2 paletteState;
    public final Y_2 dialState;
    public final Y_2 primaryToggleState;
    public final Y_2 secondaryToggleState;

    public LoadStateAction(d1_2 seedColorState, Y_2 variantState, Y_2 contrastState, Y_2 colorsState, Y_2 settingsState, Y_2 fontState, Y_2 paletteState, Y_2 dialState, Y_2 primaryToggleState, Y_2 secondaryToggleState) {
        this.seedColorState = seedColorState;
        this.variantState = variantState;
        this.contrastState = contrastState;
        this.colorsState = colorsState;
        this.settingsState = settingsState;
        this.fontState = fontState;
        this.paletteState = paletteState;
        this.dialState = dialState;
        this.primaryToggleState = primaryToggleState;
        this.secondaryToggleState = secondaryToggleState;
    }

    @Override
    public final Object invoke() {
        ClockColors colors = GlanceActions.createColors(((Number) this.seedColorState.getValue()).intValue(), (SchemeVariant) this.variantState.getValue(), ((Number) this.contrastState.getValue()).doubleValue());
        Y_2 colorsState = this.colorsState;
        // The colors are written before colorsState is read below, so the copy gets the value the
        // state holds after this write, not the previous one.
        colorsState.setValue(colors);
        ClockSettings settings = (ClockSettings) this.settingsState.getValue();
        ClockColors currentColors = (ClockColors) colorsState.getValue();
        ClockFont font = (ClockFont) this.fontState.getValue();
        Palette palette = (Palette) this.paletteState.getValue();
        DialStyle dial = (DialStyle) this.dialState.getValue();
        Boolean primaryToggle = (Boolean) this.primaryToggleState.getValue();
        Boolean secondaryToggle = (Boolean) this.secondaryToggleState.getValue();
        // The values passed here replace those in settings; 64 is the default-argument mask for
        // copy$default, so changing the argument list means changing the mask.
        return ClockSettings.copy$default(settings, currentColors, font, palette, dial, primaryToggle, secondaryToggle, 64);
    }
}
