package app.ui.compose2;

import Bc.n_2;

import L0.F_2;

import app.editor2.WidgetUtils;

import app.util.Utils;

import mc.B_2;

import p0.q_2;

public final class IconLambda implements n_2 {
    public final int titleRes;
    public final boolean selected;

    public IconLambda(int titleRes, final boolean isSelected) {
        this.titleRes = titleRes;
        this.selected = isSelected;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final q_2 composer = (q_2)o;
        final int intValue = (int)o2;
        if (!composer.P(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            composer.S();
            return B_2.a;
        }
        // PageIcon is drawn before the clickable overlay.
        WidgetScreens.PageIcon(this.titleRes, 0, composer);
        // The overlay colour depends on selected: F_2.c(0) when true, F_2.e(2684354560L)
        // otherwise.
        o4.f_2.a(
                WidgetUtils.clickToOpenPlayer(U4.g_2.o(
                        Utils.sizeToModifier(((D1.h_2) composer.k(I2.m_2.a)).a),
                        this.selected ? F_2.c(0) : F_2.e(2684354560L)), composer),
                null, WidgetScreens.titleLambda, composer, 384, 2);
        return B_2.a;
    }
}
