/*
 * Produces the starting data for a widget editor, with the widget chosen by kind. The given
 * WidgetData is cast to that widget's own type and used if it is present; otherwise a built-in
 * default is created. All branches except kinds 3 and 5 wrap the result with p0.r_2.B before
 * returning it. A non-null value of the wrong type for the kind fails with a ClassCastException at
 * the cast.
 */
package app.theme;

import Bc.Function0;
import app.glance.GlanceActions;
import app.widget7.WidgetData;
import deviceinfo.DeviceInfo;
import deviceinfo.DeviceInfoType;
import app.data.TwoTonePalette;
import app.data.TwoTonePaletteCompanion;
import app.data.TwoTonePaletteScheme;
import photo.model.SimplePhotoList;
import app.compose5.SimplePhotoWidget;
import valvarex.bean.ValvaRexData;
import app.clock.data.ClockFullData;
import clock.material3.bean.ClockAnalogM3Data;
import clock.material3.bean.ClockBg;
import app.clock.ClockBgs;
import clock.material3.bean.DarkLight;
import app.clock.HandStyles;
import clock.material3.bean.HandStyle;
import clock.material3.bean.M3AnalogDial;
import clock.material3.bean.M3AnalogDialCompanion;
import clock.material3.bean.Palette;
import ipod.Ipod;

public final class StyleDefaults implements Function0 {
    // selects which widget's default data is produced
    public final int kind;
    /**
     * A null value selects the default; otherwise it must match the type expected for kind.
     */
    public final WidgetData data;

    /**
     * Any kind value outside 0 to 6 falls through to the iPod branch.
     */
    public StyleDefaults(WidgetData data, int i) {
        this.kind = i;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                WidgetData data = this.data;
                M303 m303 = (M303) data;
                // A null input gets a new M303 built from a fixed int, while a non-null input is
                // reused as it is.
                if (m303 == null) {
                    m303 = new M303(-1882811);
                }
                return p0.r_2.B(m303);
            case 1:
                WidgetData data2 = this.data;
                DeviceInfo deviceInfo = (DeviceInfo) data2;
                if (deviceInfo == null) {
                    Object companion = DeviceInfo.Companion;
                    TwoTonePalette twoTonePalette = TwoTonePalette.DEFAULT;
                    DeviceInfoType.Companion.getClass();
                    // Besides the default palette, the only inputs are a fixed id string and a
                    // null third argument.
                    deviceInfo = new DeviceInfo(twoTonePalette, "9e6256ab", null);
                }
                return p0.r_2.B(deviceInfo);
            case 2:
                WidgetData data3 = this.data;
                SimplePhotoList simplePhotoList = (SimplePhotoList) data3;
                // Every null input gets the same shared defaultData object from
                // SimplePhotoWidget.INSTANCE.
                if (simplePhotoList == null) {
                    simplePhotoList = (SimplePhotoList) SimplePhotoWidget.INSTANCE.defaultData;
                }
                return p0.r_2.B(simplePhotoList);
            case 3:
                WidgetData data4 = this.data;
                ValvaRexData valvaRexData = (ValvaRexData) data4;
                if (valvaRexData == null) {
                    Object companion4 = ValvaRexData.Companion;
                    TwoTonePaletteCompanion paletteCompanion = TwoTonePalette.Companion;
                    TwoTonePaletteScheme.Companion.getClass();
                    paletteCompanion.getClass();
                    // The result is shared by the ValvaRexData default below.
                    TwoTonePalette twoTonePaletteFromScheme = TwoTonePaletteCompanion.fromScheme("cf46631c", 20.0d, 2);
                    // The result is returned without the p0.r_2.B wrapping that most branches
                    // apply.
                    valvaRexData = new ValvaRexData(0, twoTonePaletteFromScheme, false, false, false, null, 60);
                }
                return valvaRexData;
            case 4:
                WidgetData data5 = this.data;
                ClockFullData clockFullData = (ClockFullData) data5;
                if (clockFullData == null) {
                    Object companion7 = ClockFullData.Companion;
                    // The palette comes from GlanceActions.getPalette with 100, HIGH_CONTRAST and
                    // 1.0. The hand style is index 3 of HandStyles.ALL, so that list needs at
                    // least four entries.
                    Palette palette = GlanceActions.getPalette(100, DarkLight.HIGH_CONTRAST, 1.0d);
                    clockFullData = new ClockFullData(palette, (HandStyle) HandStyles.ALL.get(3));
                }
                return p0.r_2.B(clockFullData);
            case 5:
                WidgetData data6 = this.data;
                ClockAnalogM3Data clockAnalogM3Data = (ClockAnalogM3Data) data6;
                if (clockAnalogM3Data == null) {
                    // Uses index 3 of the hand styles, index 6 of the backgrounds and index 7 of
                    // the dials, so those lists need at least 4, 7 and 8 items. The result is
                    // returned unwrapped.
                    clockAnalogM3Data = new ClockAnalogM3Data(GlanceActions.getPalette(100, DarkLight.LIGHT, 1.0d), (HandStyle) HandStyles.ALL.get(3), (ClockBg) ClockBgs.all().get(6), (M3AnalogDial) M3AnalogDialCompanion.all().get(7), false, false, 112);
                }
                return clockAnalogM3Data;
            case 6:
                WidgetData data7 = this.data;
                ClockAnalogM3Data clockAnalogM3Data2 = (ClockAnalogM3Data) data7;
                if (clockAnalogM3Data2 == null) {
                    // Builds the same default as kind 5, but this branch wraps the result with
                    // p0.r_2.B.
                    clockAnalogM3Data2 = new ClockAnalogM3Data(GlanceActions.getPalette(100, DarkLight.LIGHT, 1.0d), (HandStyle) HandStyles.ALL.get(3), (ClockBg) ClockBgs.all().get(6), (M3AnalogDial) M3AnalogDialCompanion.all().get(7), false, false, 112);
                }
                return p0.r_2.B(clockAnalogM3Data2);
            default:
                WidgetData data8 = this.data;
                Ipod ipod = (Ipod) data8;
                // Same fallback as kind 0, but it builds an Ipod from the same fixed int.
                if (ipod == null) {
                    ipod = new Ipod(-1882811);
                }
                return p0.r_2.B(ipod);
        }
    }
}
