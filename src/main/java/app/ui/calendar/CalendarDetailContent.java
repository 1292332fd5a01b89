package app.ui.calendar;

import Bc.n_2;

import L0.F_2;
import L0.v_2;

import app.color.M3AnalogScheme;
import app.util.Utils;
import app.widget.render.DialComposables;
import app.widget.support.WidgetSupport;
import app.widget7.WidgetContentDefinition;
import app.ui5.LauncherType;
import app.ui5.SlotStyles;

import calendar.widget.WidgetPreviews;

import clock.material3.bean.ClockAnalogM3Data;
import clock.material3.bean.Palette;

import materialyou.MaterialYouLambda;
import materialyou.MaterialYouWidget;

import mc.B_2;

import p0.m_2;
import p0.q_2;

import ui.Surface;

public final class CalendarDetailContent implements n_2 {

    public final int kind;
    public final ClockAnalogM3Data settings;

    public CalendarDetailContent(ClockAnalogM3Data clockAnalogM3Data, int i) {
        this.kind = i;
        this.settings = clockAnalogM3Data;
    }

    /**
     * kind picks what is drawn. obj must be the composer and obj2 an Integer, or the casts throw
     * ClassCastException. Every branch returns the shared B_2.a value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClockAnalogM3Data clockAnalogM3Data = this.settings;
        B_2 unit = B_2.a;
        boolean z = false;
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) obj;
                int intValue = ((Integer) obj2).intValue();
                q_2 composerImpl = (q_2) composer;
                // The second argument to P is false only when the low two bits of the int are
                // exactly 2. So 2 gives false, while 0, 1 and 3 give true. Every case below uses
                // the same rule.
                if (composerImpl.P(intValue & 1, (intValue & 3) != 2)) {
                    PaletteUi.shared.drawPalette(clockAnalogM3Data, composerImpl, 48);
                } else {
                    composerImpl.S();
                }
                return unit;
            case 1:
                m_2 composer2 = (m_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                q_2 composerImpl2 = (q_2) composer2;
                if (composerImpl2.P(intValue2 & 1, (intValue2 & 3) != 2)) {
                    WidgetContentDefinition widgetContentDefinition = MaterialYouWidget.INSTANCE;
                    ClockAnalogM3Data clockAnalogM3Data2 = this.settings;
                    Palette palette = clockAnalogM3Data2.palette;
                    // In copy$default a set mask bit keeps the current value. Palette mask 111 is
                    // binary 1101111, so only the fifth value, false, is applied. Data mask 126 is
                    // 1111110, so only the palette is replaced. DEFAULT_SIZE << 3 equals
                    // DEFAULT_SIZE times 8.
                    widgetContentDefinition.renderContent(ClockAnalogM3Data.copy$default(clockAnalogM3Data2, Palette.copy$default(palette, null, 0, null, 0.0d, false, null, 111), null, null, null, false, false, 126), composerImpl2, MaterialYouWidget.DEFAULT_SIZE << 3);
                } else {
                    composerImpl2.S();
                }
                return unit;
            case 2:
                m_2 composer3 = (m_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                q_2 composerImpl3 = (q_2) composer3;
                if (composerImpl3.P(intValue3 & 1, (intValue3 & 3) != 2)) {
                    WidgetContentDefinition widgetContentDefinition2 = MaterialYouWidget.INSTANCE;
                    ClockAnalogM3Data clockAnalogM3Data3 = this.settings;
                    // Mask 95 is binary 1011111, so only the sixth value, false, is applied. Every
                    // other field is copied from settings.
                    widgetContentDefinition2.renderContent(ClockAnalogM3Data.copy$default(clockAnalogM3Data3, null, null, null, null, false, false, 95), composerImpl3, MaterialYouWidget.DEFAULT_SIZE << 3);
                } else {
                    composerImpl3.S();
                }
                return unit;
            case 3:
                m_2 composer4 = (m_2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                q_2 composerImpl4 = (q_2) composer4;
                if (composerImpl4.P(intValue4 & 1, (intValue4 & 3) != 2)) {
                    WidgetPreviews.instance.drawBackground(clockAnalogM3Data, composerImpl4, 48);
                } else {
                    composerImpl4.S();
                }
                return unit;
            case 4:
                m_2 composer5 = (m_2) obj;
                int intValue5 = ((Integer) obj2).intValue();
                // Same rule as the other cases, written out: only a low-bit pattern of 2 clears
                // the flag.
                if ((intValue5 & 3) != 2) {
                    z = true;
                }
                q_2 composerImpl5 = (q_2) composer5;
                if (composerImpl5.P(intValue5 & 1, z)) {
                    // j2 is read once and shared by the frame and both content lambdas, so they
                    // all use the same value.
                    long j2 = ((D1.h_2) composerImpl5.k(I2.m_2.a)).a;
                    // Framed box when a border is enabled outside the selection screen
                    if (composerImpl5.k(SlotStyles.getStrokeWidth) != LauncherType.SELECT && clockAnalogM3Data.border) {
                        composerImpl5.Z(-1631387462);
                        composerImpl5.q(false);
                        Palette palette2 = clockAnalogM3Data.palette;
                        M3AnalogScheme m3AnalogScheme2 = clockAnalogM3Data.palette.scheme;
                        // When the scheme sets no border value, the same scheme's minute value is
                        // used instead. The palette alpha is passed along in either case.
                        Integer num = palette2.scheme.border;
                        Surface.framedBox(j2, v_2.b((float) palette2.alpha, F_2.c(num != null ? num.intValue() : m3AnalogScheme2.minute)), 0.15f, null, L2.c_2.g, x0.d_2.d(1731192782, new MaterialYouLambda(j2, clockAnalogM3Data, 1), composerImpl5), composerImpl5, 196992, 8);
                    } else {
                        composerImpl5.Z(-1629405632);
                        WidgetSupport.renderBox(Utils.sizeToModifier(j2), null, x0.d_2.d(2125859919, new MaterialYouLambda(j2, clockAnalogM3Data, 0), composerImpl5), composerImpl5, 384, 2);
                        composerImpl5.q(false);
                    }
                } else {
                    composerImpl5.S();
                }
                return unit;
            case 5:
                m_2 composer6 = (m_2) obj;
                int intValue6 = ((Integer) obj2).intValue();
                q_2 composerImpl6 = (q_2) composer6;
                if (composerImpl6.P(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // Kinds 5, 6 and 7, and any other value, draw the same preview, so an unknown
                    // kind never fails.
                    DialComposables.Preview.renderStyle(clockAnalogM3Data, composerImpl6, 48);
                } else {
                    composerImpl6.S();
                }
                return unit;
            case 6:
                m_2 composer7 = (m_2) obj;
                int intValue7 = ((Integer) obj2).intValue();
                q_2 composerImpl7 = (q_2) composer7;
                if (composerImpl7.P(intValue7 & 1, (intValue7 & 3) != 2)) {
                    DialComposables.Preview.renderStyle(clockAnalogM3Data, composerImpl7, 48);
                } else {
                    composerImpl7.S();
                }
                return unit;
            case 7:
                m_2 composer8 = (m_2) obj;
                int intValue8 = ((Integer) obj2).intValue();
                q_2 composerImpl8 = (q_2) composer8;
                if (composerImpl8.P(intValue8 & 1, (intValue8 & 3) != 2)) {
                    DialComposables.Preview.renderStyle(clockAnalogM3Data, composerImpl8, 48);
                } else {
                    composerImpl8.S();
                }
                return unit;
            default:
                m_2 composer9 = (m_2) obj;
                int intValue9 = ((Integer) obj2).intValue();
                q_2 composerImpl9 = (q_2) composer9;
                if (composerImpl9.P(intValue9 & 1, (intValue9 & 3) != 2)) {
                    DialComposables.Preview.renderStyle(clockAnalogM3Data, composerImpl9, 48);
                } else {
                    composerImpl9.S();
                }
                return unit;
        }
    }
}
