/*
 * Recomputes the colour palette from seed, variant and contrast states, stores it, and returns a
 * settings copy assembled from the current editor states. invoke reads every state at call time,
 * so the result reflects the values present when it runs.
 */
package app.editor3;

import clock.material3.bean.ClockAnalogM3Data;
import clock.material3.bean.HandStyle;
import clock.material3.bean.ClockBg;
import clock.material3.bean.M3AnalogDial;
import clock.material3.bean.Palette;
import clock.material3.bean.DarkLight;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class LoadStateAction implements Function0<Object> {
    public final State seedColorState;
    /**
     * Holds a DarkLight value, passed as the second argument of Palette.create.
     */
    public final MutableState variantState;
    public final MutableState contrastState;
    public final MutableState colorsState;
    public final MutableState settingsState;
    /**
     * Holds a HandStyle, not a font object; invoke casts it that way.
     */
    public final MutableState fontState;
    /**
     * Holds a ClockBg rather than a Palette; the Palette lives in colorsState.
     */
    public final MutableState paletteState;
    public final MutableState dialState;
    public final MutableState primaryToggleState;
    public final MutableState secondaryToggleState;

    public LoadStateAction(State seedColorState, MutableState variantState, MutableState contrastState, MutableState colorsState, MutableState settingsState, MutableState fontState, MutableState paletteState, MutableState dialState, MutableState primaryToggleState, MutableState secondaryToggleState) {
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
        // seedColorState and contrastState must hold Numbers. A null or non-Number value throws
        // here, before colorsState is touched.
        Palette colors = Palette.create(((Number) this.seedColorState.getValue()).intValue(), (DarkLight) this.variantState.getValue(), ((Number) this.contrastState.getValue()).doubleValue());
        MutableState colorsState = this.colorsState;
        colorsState.setValue(colors);
        ClockAnalogM3Data settings = (ClockAnalogM3Data) this.settingsState.getValue();
        // currentColors is read back after setValue, so the order matters: swapping these steps
        // would pass the previous palette to copyDefault.
        Palette currentColors = (Palette) colorsState.getValue();
        HandStyle font = (HandStyle) this.fontState.getValue();
        ClockBg palette = (ClockBg) this.paletteState.getValue();
        M3AnalogDial dial = (M3AnalogDial) this.dialState.getValue();
        Boolean primaryToggle = (Boolean) this.primaryToggleState.getValue();
        Boolean secondaryToggle = (Boolean) this.secondaryToggleState.getValue();
        // The trailing 64 is passed unchanged to SettingsCopy.copyDefault together with the seven
        // values read above.
        return SettingsCopy.copyDefault(settings, currentColors, font, palette, dial, primaryToggle, secondaryToggle, 64);
    }
}
