package app.compose.chart;

import Bc.Function2;

import D1.h_2;

import Ic.J_2;

import M7.e_2;

import deviceinfo.DeviceInfo;

import mc.Unit;

import p0.Composer;
import p0.ComposerImpl;
import p0.e1_2;
import p0.r_2;

public final class ButtonBarLambda implements Function2 {
    public final int switchId;
    public final h_2 item;
    public final DeviceInfo uiState;

    public ButtonBarLambda(h_2 dpSize, DeviceInfo deviceInfo, int i) {
        this.switchId = i;
        this.item = dpSize;
        this.uiState = deviceInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.switchId) {
            case 0:
                if (!((ComposerImpl) composer).P(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposerImpl) composer).S();
                    return Unit.INSTANCE;
                }
                e1_2 contentColor = I2.m_2.a;
                r_2.a(e_2.e(J_2.V(0.9f, this.item.a), contentColor), x0.d_2.d(-972498821, new CacheInfoLambda(this.uiState, 1), (ComposerImpl) composer), (ComposerImpl) composer, 56);
                return Unit.INSTANCE;
            default:
                if (!((ComposerImpl) composer).P(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposerImpl) composer).S();
                    return Unit.INSTANCE;
                }
                e1_2 contentColor2 = I2.m_2.a;
                r_2.a(e_2.e(J_2.V(0.9f, this.item.a), contentColor2), x0.d_2.d(-1489669326, new CacheInfoLambda(this.uiState, 0), (ComposerImpl) composer), (ComposerImpl) composer, 56);
                return Unit.INSTANCE;
        }
    }
}
