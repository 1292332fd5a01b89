package app.compose.chart;

import Bc.Function3;

import D1.h_2;

import De.l;

import deviceinfo.DeviceInfo;

import mc.Unit;

import app.widget.support.f_2;

import p0.Composer;
import p0.ComposerImpl;

public final class ContentBoxLambda implements Function3 {
    public final int switchId;
    public final DeviceInfo uiState;

    public ContentBoxLambda(DeviceInfo deviceInfo, int i) {
        this.switchId = i;
        this.uiState = deviceInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switchId) {
            case 0:
                h_2 dpSize = (h_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).f(dpSize.a) ? 4 : 2;
                }
                if (((ComposerImpl) composer).P(intValue & 1, (intValue & 19) != 18)) {
                    f_2.a(l.D(dpSize.a), L2.c_2.g, x0.d_2.d(2012357947, new ButtonBarLambda(dpSize, this.uiState, 0), (ComposerImpl) composer), (ComposerImpl) composer, 384, 0);
                } else {
                    ((ComposerImpl) composer).S();
                }
                return Unit.INSTANCE;
            default:
                h_2 dpSize2 = (h_2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((ComposerImpl) composer2).f(dpSize2.a) ? 4 : 2;
                }
                if (((ComposerImpl) composer2).P(intValue2 & 1, (intValue2 & 19) != 18)) {
                    f_2.a(l.D(dpSize2.a), L2.c_2.g, x0.d_2.d(-2080469006, new ButtonBarLambda(dpSize2, this.uiState, 1), (ComposerImpl) composer2), (ComposerImpl) composer2, 384, 0);
                } else {
                    ((ComposerImpl) composer2).S();
                }
                return Unit.INSTANCE;
        }
    }
}
