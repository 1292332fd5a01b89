/*
 * Composable content that picks one content lambda by switchId and passes it to u_2.b, along with
 * a scaled modifier, a remembered ScreenContentRouter, a color set and the h0_2 it holds. Ids 0 to
 * 4 map to StatsScreen.overlayContent, InfoScreen, StartupScreen, ComposeSection and
 * AppPickerUi.LambdaAppIcon. Any other id maps to FooterScreen. Each branch runs only when P
 * allows it and otherwise calls S instead.
 */
package app.compose.content;

import Bc.Function2;

import E0.s_2;

import app.navigation.y_2;

import footer.FooterScreen;

import info.InfoScreen;

import app.widget10.L_2;
import app.widget10.M3_2;
import app.widget10.N3_2;
import app.widget10.N_2;
import app.widget10.h0_2;
import app.widget10.u_2;

import mc.Unit;

import p0.Composer;
import p0.ComposerImpl;

import app.widget14.AppPickerUi;

import app.ui.screen.ScreenContentRouter;

import section.ComposeSection;

import startup.StartupScreen;

public final class StatsLambda implements Function2 {
    public final int switchId;
    /**
     * Passed unchanged as the ninth argument of every u_2.b call. StatsScreen supplies the same
     * h0_2 whose field it also uses for its outer modifier.
     */
    public final h0_2 listState;
    /**
     * Shared by every branch: each ScreenContentRouter is built around this same object and
     * differs only in the router id.
     */
    public final y_2 stateHolder;

    public StatsLambda(h0_2 adsContext, y_2 pendingResult, int i) {
        this.switchId = i;
        this.listState = adsContext;
        this.stateHolder = pendingResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        y_2 pendingResult = this.stateHolder;
        s_2 adSettings = s_2.b;
        // z starts false and is set true only when the low two flag bits are not 2. Exactly one
        // case runs per call, so this single variable carries nothing over between cases.
        boolean z = false;
        switch (this.switchId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                if (((ComposerImpl) composer).P(intValue & 1, z)) {
                    M3_2 colors = N3_2.d((ComposerImpl) composer);
                    // Router id 1 goes with the stats overlay. Router ids do not follow the case
                    // numbers: case 4 uses 8 and the default uses 11. A new case therefore needs
                    // its router id matched to ScreenContentRouter.
                    u_2.b(StatsScreen.overlayContent, I0.g_2.a(adSettings, 0.9f), x0.d_2.d(-1645868032, new ScreenContentRouter(pendingResult, 1), (ComposerImpl) composer), null, 0.0f, 0.0f, null, colors, this.listState, (ComposerImpl) composer, 438, 120);
                } else {
                    ((ComposerImpl) composer).S();
                }
                // Every branch returns the same Unit, whether it rendered or skipped.
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                if (((ComposerImpl) composer2).P(intValue2 & 1, z)) {
                    // Unlike cases 0, 2, 3 and 4, this branch and the default get their colors
                    // through N3_2.b, from a value read out of the composer with N_2.a, rather
                    // than through N3_2.d.
                    M3_2 colors2 = N3_2.b((L_2) ((ComposerImpl) composer2).k(N_2.a));
                    u_2.b(InfoScreen.content, I0.g_2.a(adSettings, 0.9f), x0.d_2.d(198432339, new ScreenContentRouter(pendingResult, 2), (ComposerImpl) composer2), null, 0.0f, 0.0f, null, colors2, this.listState, (ComposerImpl) composer2, 438, 120);
                } else {
                    ((ComposerImpl) composer2).S();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if ((intValue3 & 3) != 2) {
                    z = true;
                }
                if (((ComposerImpl) composer3).P(intValue3 & 1, z)) {
                    M3_2 colors3 = N3_2.d((ComposerImpl) composer3);
                    u_2.b(StartupScreen.content, I0.g_2.a(adSettings, 0.9f), x0.d_2.d(550386315, new ScreenContentRouter(pendingResult, 3), (ComposerImpl) composer3), null, 0.0f, 0.0f, null, colors3, this.listState, (ComposerImpl) composer3, 438, 120);
                } else {
                    ((ComposerImpl) composer3).S();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                if ((intValue4 & 3) != 2) {
                    z = true;
                }
                if (((ComposerImpl) composer4).P(intValue4 & 1, z)) {
                    M3_2 colors4 = N3_2.d((ComposerImpl) composer4);
                    u_2.b(ComposeSection.content, I0.g_2.a(adSettings, 0.9f), x0.d_2.d(-853678138, new ScreenContentRouter(pendingResult, 4), (ComposerImpl) composer4), null, 0.0f, 0.0f, null, colors4, this.listState, (ComposerImpl) composer4, 438, 120);
                } else {
                    ((ComposerImpl) composer4).S();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                if ((intValue5 & 3) != 2) {
                    z = true;
                }
                if (((ComposerImpl) composer5).P(intValue5 & 1, z)) {
                    M3_2 colors5 = N3_2.d((ComposerImpl) composer5);
                    // Only this branch scales by 0.98f; all the others use 0.9f.
                    u_2.b(AppPickerUi.LambdaAppIcon, I0.g_2.a(adSettings, 0.98f), x0.d_2.d(2056094262, new ScreenContentRouter(pendingResult, 8), (ComposerImpl) composer5), null, 0.0f, 0.0f, null, colors5, this.listState, (ComposerImpl) composer5, 438, 120);
                } else {
                    ((ComposerImpl) composer5).S();
                }
                return unit;
            // Any id other than 0 to 4, including negative ones, lands here and shows
            // FooterScreen.content with router id 11.
            default:
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                if ((intValue6 & 3) != 2) {
                    z = true;
                }
                if (((ComposerImpl) composer6).P(intValue6 & 1, z)) {
                    M3_2 colors6 = N3_2.b((L_2) ((ComposerImpl) composer6).k(N_2.a));
                    u_2.b(FooterScreen.content, I0.g_2.a(adSettings, 0.9f), x0.d_2.d(-2004797720, new ScreenContentRouter(pendingResult, 11), (ComposerImpl) composer6), null, 0.0f, 0.0f, null, colors6, this.listState, (ComposerImpl) composer6, 438, 120);
                } else {
                    ((ComposerImpl) composer6).S();
                }
                return unit;
        }
    }
}
