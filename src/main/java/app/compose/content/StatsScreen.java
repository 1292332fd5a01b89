/*
 * Builds the stats screen by remembering a scroll-check lambda and three init lambdas, then
 * deriving an h0_2 and three Y_2 values from them. It also reads pendingResult, the collected
 * preference scope and the Android Context from the composer. These feed one U1_2.a call whose two
 * content slots are StatsLambda(0) and an EditorLambda. The same three Y_2 values then go to
 * J1_2.F, J1_2.G and HelpDialog.showHelpDialog, so the editor and those calls share them.
 */
package app.compose.content;

import B0.n_2;

import Bc.Function0;

import G.O0_2;

import app.navigation.y_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.internal.measurement.J1_2;

import draw.LambdaRef;

import app.help.HelpDialog;

import app.widget10.N3_2;
import app.widget10.R3_2;
import app.widget10.U1_2;
import app.widget10.h0_2;
import app.widget10.u_2;

import lambdas.CanScrollLambda;

import p0.Composer;
import p0.ComposerImpl;
import p0.Y_2;
import p0.r_2;
import p0.s0_2;

import app.preference.PreferenceRepository;

import app.ui5.SlotStyles;

public abstract class StatsScreen {
    /**
     * Static content used by StatsLambda case 0; it is built once, when the class loads, from
     * StatsContentLambda(0).
     */
    public static final x0.c_2 overlayContent = new x0.c_2(new StatsContentLambda(0), false, 142001790);

    public static final void StatsContent(Composer composer, int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.b0(1553146369);
        // Runs the body when P allows it; when i is 0, the second argument is false.
        if (composer2.P(i & 1, i != 0)) {
            R3_2 topBarState = u_2.i(composer2);
            // Each lambda is created once and kept in the composition.
            Object canScroll = composer2.M();
            p0.e_2 empty = p0.l.a;
            if (canScroll == empty) {
                canScroll = new CanScrollLambda(15);
                composer2.k0(canScroll);
            }
            h0_2 rememberClickHandler = N3_2.a(topBarState, (Function0) canScroll, composer2, 48, 12);
            y_2 pendingResult = (y_2) composer2.k(SlotStyles.dimenSmall);
            Object firstInit = composer2.M();
            if (firstInit == empty) {
                firstInit = new LambdaRef(22);
                composer2.k0(firstInit);
            }
            // Each of the three calls passes an empty array and differs only in its init lambda:
            // LambdaRef 22, 23 or 24.
            Y_2 rememberState = (Y_2) n_2.c(new Object[0], (Function0) firstInit, composer2, 48);
            Object secondInit = composer2.M();
            if (secondInit == empty) {
                secondInit = new LambdaRef(23);
                composer2.k0(secondInit);
            }
            Y_2 rememberState2 = (Y_2) n_2.c(new Object[0], (Function0) secondInit, composer2, 48);
            Object thirdInit = composer2.M();
            if (thirdInit == empty) {
                thirdInit = new LambdaRef(24);
                composer2.k0(thirdInit);
            }
            Y_2 rememberState3 = (Y_2) n_2.c(new Object[0], (Function0) thirdInit, composer2, 48);
            PreferenceRepository preferenceRepository = PreferenceRepository.INSTANCE;
            Y_2 collectAsState = r_2.p(PreferenceRepository.getScope(), composer2);
            Context context = (Context) composer2.k(AndroidCompositionLocals_androidKt.b);
            U1_2.a(X0.f_2.a(O0_2.c, rememberClickHandler.e, null), x0.d_2.d(-1403162171, new StatsLambda(rememberClickHandler, pendingResult, 0), composer2), null, null, null, 0, 0L, 0L, null, x0.d_2.d(2075289296, new EditorLambda(context, collectAsState, rememberState, rememberState2, rememberState3, pendingResult), composer2), composer2, 805306416, 508);
            J1_2.F(rememberState, composer2, 0);
            J1_2.G(rememberState2, composer2, 0);
            HelpDialog.showHelpDialog(rememberState3, composer2, 0);
        } else {
            composer2.S();
        }
        // When s() returns a holder, a StatsContentLambda carrying the same i is stored in its d
        // field. A null result stores nothing.
        s0_2 endRestartGroup = composer2.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new StatsContentLambda(i, 1);
        }
    }
}
