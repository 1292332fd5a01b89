/*
 * Runs one of several composable bodies picked by switching, all driven by the single int $env.
 * The bodies are color swatches, palette previews derived from that color, a w3_2.d call built
 * from it, the per-widget gallery screen, the widget configuration host, and color or page-icon
 * previews. The one-argument constructor always picks gallery branch 5, while the others let
 * callers such as ButtonContent choose. Branches 0 to 6 test the incoming flags with P and skip
 * via S(), and later branches always pass r_2.M(1) as flags. Every branch returns B_2.a.
 */
package app.widget.ui;

import A.C_2;

import Bc.n_2;

import E0.s_2;

import G.E0_2;
import G.L_2;
import G.O0_2;
import G.p_2;

import H5.G_2;

import L0.F_2;
import L0.v_2;

import M.N_2;

import app.coroutine.z_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.config3.OpenAction;

import app.gallery.FadeInEffect;
import app.gallery.GalleryLoader;
import app.gallery.GalleryScreen;
import app.gallery.GalleryState;
import app.gallery.LoadEffect;
import app.gallery.RefreshEffect;
import app.gallery.SelectEffect;

import app.launcher.widget.DefaultConfig;
import app.launcher.widget.LaunchWidgetLocation;

import app.pager.PagerContentLambda;

import app.state.StateLambda;

import app.swatch.SwatchPreviews;

import app.ui.artwork.ClockEditorSpec;
import app.ui.artwork.CoverArtwork;
import app.ui.artwork.Palette;

import app.ui.avatar.AvatarSpec;
import app.ui.avatar.AvatarUtils;

import app.ui.compose2.WidgetScreens;

import app.ui5.SlotStyles;

import app.widget.WidgetContentLambda;

import app.widget12.WidgetLocals;
import app.widget12.WidgetStateUpdater;
import app.widget12.WidgetStore;

import app.widget4.WidgetMapper;

import c1.U_2;

import com.garrerex.appwidget.WidgetConfigActivity;

import e1.i_2;

import java.util.Collection;
import java.util.HashMap;

import app.widget10.O_2;
import app.widget10.w3_2;

import mc.B_2;

import nc.w_2;

import p0.Y_2;
import p0.d1_2;
import p0.l;
import p0.m_2;
import p0.n0_2;
import p0.q_2;
import p0.r_2;

import p1.M_2;

import x.A_2;
import x.S_2;

public final class ScreenContent implements n_2 {
    /**
     * Read by invoke: 0 to 10 are mapped, and any other value runs the PageIconSet default.
     */
    public final int switching;
    /**
     * Sole input for every branch. It is a color for 0 to 3 and 7 to 9, the argument to Xb.a_2.h
     * for 4, a widget id for 5 and 6, and the page-icon argument for 10 and up.
     */
    public final int $env;

    /**
     * Always selects gallery branch 5.
     */
    public ScreenContent(int i) {
        this.switching = 5;
        this.$env = i;
    }

    public ScreenContent(int i, int i2) {
        this.switching = i2;
        this.$env = i;
    }

    /**
     * The branch is the third argument; i supplies $env.
     */
    public ScreenContent(int i, int i2, int i3) {
        this.switching = i3;
        this.$env = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching) {
            case 0: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                q_2 composer2 = (q_2) composer;
                if (composer2.P(changed & 1, (changed & 3) != 2)) {
                    int color = this.$env;
                    // Swatch receives the color, a variant built by v_2.b with 0.8f, and the color
                    // again.
                    SwatchPreviews.Swatch(F_2.c(color), v_2.b(0.8f, F_2.c(color)), F_2.c(color), composer2, 0);
                } else {
                    composer2.S();
                }
                return B_2.a;
            }
            case 1: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                q_2 composer2 = (q_2) composer;
                if (composer2.P(changed & 1, (changed & 3) != 2)) {
                    // The palette comes from three kc.b_2.a results. The accent uses the seed's
                    // first field with 40.0 and 50.0. The light color uses the same field with
                    // 16.0 and 95.0. The dark color uses the source's e field with 16.0 and 30.0.
                    vf.a_2 source = vf.a_2.a(this.$env);
                    int argb = source.a;
                    kc.b_2 hct = new kc.b_2(argb);
                    kc.b_2 accent = kc.b_2.a(hct.a, 40.0, 50.0);
                    kc.b_2 light = kc.b_2.a(hct.a, 16.0, 95.0);
                    int accentColor = accent.d;
                    int lightColor = light.d;
                    int secondary = source.e;
                    int darkColor = kc.b_2.a(new kc.b_2(secondary).a, 16.0, 30.0).d;
                    // Palette takes light, dark and accent in that order, so the accent computed
                    // first goes last.
                    Palette palette = new Palette(lightColor, darkColor, accentColor);
                    CoverArtwork.PalettePreview(ClockEditorSpec.PREVIEW, palette, composer2, 0);
                } else {
                    composer2.S();
                }
                return B_2.a;
            }
            case 2: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                q_2 composer2 = (q_2) composer;
                // Identical to branch 0; ButtonContent uses 0 and 2 for its two variants.
                if (composer2.P(changed & 1, (changed & 3) != 2)) {
                    int color = this.$env;
                    SwatchPreviews.Swatch(F_2.c(color), v_2.b(0.8f, F_2.c(color)), F_2.c(color), composer2, 0);
                } else {
                    composer2.S();
                }
                return B_2.a;
            }
            case 3: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                q_2 composer2 = (q_2) composer;
                if (composer2.P(changed & 1, (changed & 3) != 2)) {
                    // Same palette derivation as branch 1; only the preview differs (AvatarUtils
                    // with AvatarSpec.PREVIEW).
                    vf.a_2 source = vf.a_2.a(this.$env);
                    int argb = source.a;
                    kc.b_2 hct = new kc.b_2(argb);
                    kc.b_2 accent = kc.b_2.a(hct.a, 40.0, 50.0);
                    kc.b_2 light = kc.b_2.a(hct.a, 16.0, 95.0);
                    int accentColor = accent.d;
                    int lightColor = light.d;
                    int secondary = source.e;
                    int darkColor = kc.b_2.a(new kc.b_2(secondary).a, 16.0, 30.0).d;
                    Palette palette = new Palette(lightColor, darkColor, accentColor);
                    AvatarUtils.PalettePreview(AvatarSpec.PREVIEW, palette, composer2, 0);
                } else {
                    composer2.S();
                }
                return B_2.a;
            }
            case 4: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                q_2 composer2 = (q_2) composer;
                if (composer2.P(changed & 1, (changed & 3) != 2)) {
                    // The style argument is read from the composition local w3_2.a and rebuilt
                    // through M_2.a before the call.
                    w3_2.d(Xb.a_2.h(this.$env), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            M_2.a((M_2) composer2.k(w3_2.a), 0L, 0L, null, null, 0L, null, 0L, null, null, 16777215), composer2,
                            0, 0, 131070);
                } else {
                    composer2.S();
                }
                return B_2.a;
            }
            case 5: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                q_2 composer2 = (q_2) composer;
                boolean active = composer2.P(changed & 1, (changed & 3) != 2);
                B_2 unit = B_2.a;
                if (active) {
                    GalleryScreen.PrepareScreen(composer2, 6);
                    Context context = (Context) composer2.k(AndroidCompositionLocals_androidKt.b);
                    // Every remembered value follows one pattern: M() reads the next slot, and if
                    // it holds the sentinel l.a the value is built and stored with k0(). Slots are
                    // positional, so these reads must happen in the same order on every pass;
                    // adding or removing one shifts every later slot.
                    Object scopeSlot = composer2.M();
                    p0.e_2 empty = l.a;
                    if (scopeSlot == empty) {
                        // The scope, loader, state holder and alpha value are created once and
                        // then reused from their slots on later passes.
                        scopeSlot = r_2.r(composer2);
                        composer2.k0(scopeSlot);
                    }
                    z_2 scope = (z_2) scopeSlot;
                    Object loaderSlot = composer2.M();
                    if (loaderSlot == empty) {
                        loaderSlot = new GalleryLoader(scope, context);
                        composer2.k0(loaderSlot);
                    }
                    GalleryLoader loader = (GalleryLoader) loaderSlot;
                    Object stateSlot = composer2.M();
                    if (stateSlot == empty) {
                        // Initial GalleryState is built from null, w_2.A and two false flags.
                        stateSlot = r_2.B(new GalleryState(null, w_2.A, false, false));
                        composer2.k0(stateSlot);
                    }
                    Y_2 state = (Y_2) stateSlot;
                    Object alphaSlot = composer2.M();
                    if (alphaSlot == empty) {
                        alphaSlot = y.e_2.a(0.0f);
                        composer2.k0(alphaSlot);
                    }
                    y.d_2 alpha = (y.d_2) alphaSlot;
                    // ready is the key given to r_2.g with LoadEffect, and the effect object
                    // itself is rebuilt only when the loader changes.
                    Boolean ready = ((GalleryState) state.getValue()).ready;
                    boolean loaderChanged = composer2.i(loader);
                    Object loadSlot = composer2.M();
                    if (loaderChanged || loadSlot == empty) {
                        loadSlot = new LoadEffect(loader, state, null);
                        composer2.k0(loadSlot);
                    }
                    r_2.g((n_2) loadSlot, ready, composer2);
                    boolean loaderChanged2 = composer2.i(loader);
                    int widgetId = this.$env;
                    // Using | instead of || keeps both change checks running on every pass, so the
                    // composer sees the same sequence of calls.
                    boolean selectChanged = loaderChanged2 | composer2.e(widgetId);
                    Object selectSlot = composer2.M();
                    if (selectChanged || selectSlot == empty) {
                        selectSlot = new SelectEffect(loader, widgetId, state, null);
                        composer2.k0(selectSlot);
                    }
                    // Keyed on the constant unit value, so between passes only a rebuilt effect
                    // object (new loader or widgetId) differs.
                    r_2.g((n_2) selectSlot, unit, composer2);
                    WidgetStore store = WidgetStore.INSTANCE;
                    // flagState mirrors WidgetStore.stateFlow(), and its Boolean value keys
                    // RefreshEffect below.
                    Y_2 flagState = r_2.p(WidgetStore.stateFlow(), composer2);
                    Boolean flag = (Boolean) flagState.getValue();
                    // getClass() throws NullPointerException here if the flow's current value is
                    // null, before that value is used as a key.
                    flag.getClass();
                    boolean refreshChanged = composer2.g(flagState) | composer2.i(loader);
                    Object refreshSlot = composer2.M();
                    if (refreshChanged || refreshSlot == empty) {
                        refreshSlot = new RefreshEffect(loader, flagState, state, null);
                        composer2.k0(refreshSlot);
                    }
                    r_2.g((n_2) refreshSlot, flag, composer2);
                    boolean alphaChanged = composer2.i(alpha);
                    Object fadeSlot = composer2.M();
                    if (alphaChanged || fadeSlot == empty) {
                        // FadeInEffect works on alpha, whose current value alpha.e() sets the
                        // background color through v_2.b below.
                        fadeSlot = new FadeInEffect(alpha, null);
                        composer2.k0(fadeSlot);
                    }
                    r_2.g((n_2) fadeSlot, unit, composer2);
                    long baseColor = v_2.b;
                    long backgroundColor = v_2.b(((Number) alpha.e()).floatValue(), baseColor);
                    s_2 modifier = s_2.b;
                    E0.v_2 background = C_2.h(modifier, backgroundColor, F_2.b);
                    U_2 measurePolicy = p_2.d(E0.c_2.A, false);
                    // Node pattern used three times in this branch. Capture the hash and locals,
                    // then start with d0(). Create the node with l(constructor) when S is set, or
                    // reuse it with n0(). Then set the measure policy, locals, hash and modifier.
                    // Each d0() must be matched by one q(true).
                    int hash = Long.hashCode(composer2.T);
                    n0_2 locals = composer2.m();
                    E0.v_2 materialized = E0.a_2.c(background, composer2);
                    i_2.v.getClass();
                    e1.g_2 constructor = e1.h_2.b;
                    composer2.d0();
                    if (composer2.S) {
                        composer2.l(constructor);
                    } else {
                        composer2.n0();
                    }
                    e1.f_2 setPolicy = e1.h_2.g;
                    r_2.J(setPolicy, measurePolicy, composer2);
                    e1.f_2 setLocals = e1.h_2.f;
                    r_2.J(setLocals, locals, composer2);
                    Integer hashBoxed = hash;
                    e1.f_2 setHash = e1.h_2.j;
                    r_2.y(composer2, hashBoxed, setHash);
                    e1.e_2 applyHash = e1.h_2.k;
                    r_2.F(composer2, applyHash);
                    e1.f_2 setModifier = e1.h_2.d;
                    r_2.J(setModifier, materialized, composer2);
                    Object countSlot = composer2.M();
                    if (countSlot == empty) {
                        // StateLambda over state is remembered once and handed to N_2.b with 0 to
                        // build pagerState.
                        countSlot = new StateLambda(state, 17);
                        composer2.k0(countSlot);
                    }
                    M.c_2 pagerState = N_2.b(0, (Bc.a_2) countSlot, composer2, 390, 2);
                    Collection items = ((GalleryState) state.getValue()).items;
                    // A null list and an empty list both give false, which is the first argument
                    // to A_2.d along with the enter transition and pager content.
                    boolean hasItems = !(items == null || items.isEmpty());
                    x.Y_2 enter = S_2.c(null, 3).a(S_2.e(null, 0.0f, 7));
                    x0.c_2 content = x0.d_2.d(-1599570923, new PagerContentLambda(13, pagerState, state), composer2);
                    d1_2 stateRef = state;
                    A_2.d(hasItems, null, enter, null, null, content, composer2, 196992, 26);
                    // The overlay box uses alignment E0.c_2.H and holds the page indicator.
                    L_2 fillMaxSize = O0_2.c;
                    E0.v_2 overlay = G.c_2.L(fillMaxSize, new WidgetMapper(9));
                    U_2 overlayPolicy = p_2.d(E0.c_2.H, false);
                    int overlayHash = Long.hashCode(composer2.T);
                    n0_2 overlayLocals = composer2.m();
                    E0.v_2 overlayModifier = E0.a_2.c(overlay, composer2);
                    composer2.d0();
                    if (composer2.S) {
                        composer2.l(constructor);
                    } else {
                        composer2.n0();
                    }
                    r_2.J(setPolicy, overlayPolicy, composer2);
                    r_2.J(setLocals, overlayLocals, composer2);
                    // A.L_2.v receives the same hash, setHash and applyHash that the outer node
                    // passes to r_2.y and r_2.F.
                    A.L_2.v(overlayHash, composer2, setHash, composer2, applyHash);
                    r_2.J(setModifier, overlayModifier, composer2);
                    // More than 15 pages use the compact page indicator
                    if (pagerState.m() > 15) {
                        // Each indicator sits in its own group, opened with a distinct Z key and
                        // closed by q(false), so crossing the threshold swaps groups. For example,
                        // 16 pages gives the compact indicator with the current index, and 15
                        // gives PageIndicator.
                        composer2.Z(212233887);
                        GalleryScreen.CompactPageIndicator(pagerState, ((GalleryState) stateRef.getValue()).current, null, composer2, 0);
                        composer2.q(false);
                    } else {
                        composer2.Z(212334079);
                        GalleryScreen.PageIndicator(pagerState, composer2, 0);
                        composer2.q(false);
                    }
                    // Ends the overlay node.
                    composer2.q(true);
                    // The footer starts from the same WidgetMapper(9) modifier as the overlay,
                    // adjusted by G.c_2.D with 0.0f, 20 and 1, and aligned by E0.c_2.G.
                    E0.v_2 footer = G.c_2.D(G.c_2.L(fillMaxSize, new WidgetMapper(9)), 0.0f, 20, 1);
                    U_2 footerPolicy = p_2.d(E0.c_2.G, false);
                    int footerHash = Long.hashCode(composer2.T);
                    n0_2 footerLocals = composer2.m();
                    E0.v_2 footerModifier = E0.a_2.c(footer, composer2);
                    composer2.d0();
                    if (composer2.S) {
                        composer2.l(constructor);
                    } else {
                        composer2.n0();
                    }
                    r_2.J(setPolicy, footerPolicy, composer2);
                    r_2.J(setLocals, footerLocals, composer2);
                    A.L_2.v(footerHash, composer2, setHash, composer2, applyHash);
                    r_2.J(setModifier, footerModifier, composer2);
                    E0_2 defaultPadding = k0.C_2.a;
                    app.widget10.B_2 colors = k0.C_2.c((k0.L_2) composer2.k(k0.N_2.a));
                    // The container color is v_2.f passed through v_2.b with 0.2f, while content
                    // and disabled colors keep the theme's values.
                    long containerColor = v_2.b(0.2f, v_2.f);
                    long contentColor = colors.c;
                    long disabledColor = colors.d;
                    app.widget10.B_2 buttonColors = colors.a(containerColor, colors.b, contentColor, disabledColor);
                    E0.v_2 buttonModifier = O0_2.l(modifier, 50);
                    float zero = 0;
                    E0_2 padding = new E0_2(zero, zero, zero, zero);
                    // The click action is rebuilt only when context or widgetId changes, and
                    // OpenAction receives the widget id and 1.
                    boolean clickChanged = composer2.i(context) | composer2.e(widgetId);
                    Object clickSlot = composer2.M();
                    if (clickChanged || clickSlot == empty) {
                        clickSlot = new OpenAction(context, widgetId, 1);
                        composer2.k0(clickSlot);
                    }
                    O_2.b((Bc.a_2) clickSlot, buttonModifier, false, null, buttonColors, null, null, padding, GalleryScreen.BUTTON_LABEL, composer2, 817889328, 364);
                    // The two closes end the footer node and then the outer background node of
                    // this branch.
                    composer2.q(true);
                    composer2.q(true);
                } else {
                    composer2.S();
                }
                return unit;
            }
            case 6: {
                // Here $env is the widget id; it keys the state updater and is provided to the
                // content as LOCAL_WIDGET_ID.
                int widgetId = this.$env;
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                int defaultValue = WidgetConfigActivity.DEFAULT_VALUE;
                q_2 composer2 = (q_2) composer;
                if (composer2.P(changed & 1, (3 & changed) != 2)) {
                    Context context = (Context) composer2.k(AndroidCompositionLocals_androidKt.b);
                    // Background from v_2.b with 0.0f and v_2.g over O0_2.c, aligned by E0.c_2.E.
                    E0.v_2 background = C_2.h(O0_2.c, v_2.b(0.0f, v_2.g), F_2.b);
                    U_2 measurePolicy = p_2.d(E0.c_2.E, false);
                    int hash = Long.hashCode(composer2.T);
                    n0_2 locals = composer2.m();
                    E0.v_2 materialized = E0.a_2.c(background, composer2);
                    i_2.v.getClass();
                    e1.g_2 constructor = e1.h_2.b;
                    composer2.d0();
                    if (composer2.S) {
                        composer2.l(constructor);
                    } else {
                        composer2.n0();
                    }
                    r_2.J(e1.h_2.g, measurePolicy, composer2);
                    r_2.J(e1.h_2.f, locals, composer2);
                    r_2.y(composer2, hash, e1.h_2.j);
                    r_2.F(composer2, e1.h_2.k);
                    r_2.J(e1.h_2.d, materialized, composer2);
                    Object locationSlot = composer2.M();
                    p0.e_2 empty = l.a;
                    if (locationSlot == empty) {
                        // Location starts at DefaultConfig.INSTANCE and the flag at false, and
                        // WidgetStateUpdater receives both holders.
                        locationSlot = r_2.B(DefaultConfig.INSTANCE);
                        composer2.k0(locationSlot);
                    }
                    Y_2 locationState = (Y_2) locationSlot;
                    Object flagSlot = composer2.M();
                    if (flagSlot == empty) {
                        flagSlot = r_2.B(Boolean.FALSE);
                        composer2.k0(flagSlot);
                    }
                    Y_2 flagState = (Y_2) flagSlot;
                    // With the constant key TRUE, only a rebuilt updater (new widgetId or context)
                    // differs between passes.
                    Boolean key = Boolean.TRUE;
                    boolean keysChanged = composer2.e(widgetId) | composer2.i(context);
                    Object updaterSlot = composer2.M();
                    if (keysChanged || updaterSlot == empty) {
                        WidgetStateUpdater updater = new WidgetStateUpdater(widgetId, context, locationState, flagState, null);
                        composer2.k0(updater);
                        updaterSlot = updater;
                    }
                    r_2.g((n_2) updaterSlot, key, composer2);
                    xf.b_2 tree = xf.d_2.a;
                    tree.getClass();
                    // The log message is built only when xf.d_2.c has entries, so the string
                    // concatenation is skipped otherwise.
                    if (xf.d_2.c.length != 0) {
                        tree.b("lastLaunchWidgetLocation = " + (LaunchWidgetLocation) locationState.getValue());
                    }
                    // Three values are provided: the widget id, the current location and a new
                    // empty extras map. They wrap WidgetContentLambda, which also receives
                    // flagState.
                    r_2.b(new G_2[]{SlotStyles.LOCAL_WIDGET_ID.a(widgetId), WidgetLocals.LOCAL_LOCATION.a((LaunchWidgetLocation) locationState.getValue()), SlotStyles.LOCAL_EXTRAS.a(new HashMap<>())},
                            x0.d_2.d(-1203713358, new WidgetContentLambda(flagState, 26), composer2), composer2, 56);
                    // Ends the background node.
                    composer2.q(true);
                } else {
                    composer2.S();
                }
                return B_2.a;
            }
            case 7: {
                m_2 composer = (m_2) obj;
                ((Integer) obj2).getClass();
                // Branches 7 and up always pass r_2.M(1) as flags, whatever value invoke received;
                // the Integer cast still throws for any other type.
                int changed = r_2.M(1);
                SwatchPreviews.ColorPreview(this.$env, changed, composer);
                return B_2.a;
            }
            // Branches 7, 8 and 9 make the same ColorPreview call.
            case 8: {
                m_2 composer = (m_2) obj;
                ((Integer) obj2).getClass();
                int changed = r_2.M(1);
                SwatchPreviews.ColorPreview(this.$env, changed, composer);
                return B_2.a;
            }
            case 9: {
                m_2 composer = (m_2) obj;
                ((Integer) obj2).getClass();
                int changed = r_2.M(1);
                SwatchPreviews.ColorPreview(this.$env, changed, composer);
                return B_2.a;
            }
            case 10: {
                m_2 composer = (m_2) obj;
                ((Integer) obj2).getClass();
                int changed = r_2.M(1);
                // Branch 10 calls PageIcon, and the default handles 11 and any other value with
                // PageIconSet.
                WidgetScreens.PageIcon(this.$env, changed, composer);
                return B_2.a;
            }
            default: {
                m_2 composer = (m_2) obj;
                ((Integer) obj2).getClass();
                int changed = r_2.M(1);
                WidgetScreens.PageIconSet(this.$env, changed, composer);
                return B_2.a;
            }
        }
    }
}
