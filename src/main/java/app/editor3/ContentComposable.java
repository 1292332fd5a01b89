/*
 * Builds the clock editor's option panel: a hand-style picker, a dial picker, a palette selector
 * shown only while editor.showPalette returns true, and a padded row holding an image picker.
 * invoke receives the composer and a changed-flags integer and reads the eleven values the
 * constructor stored in fields. Each picker callback is read back through M and replaced through
 * k0 only when its guarding g or i calls return true or M returns p0.l.a. When P returns false,
 * nothing is emitted and S is called instead.
 */
package app.editor3;

import E0.s_2;
import E0.v_2;

import G.I0_2;
import G.K0_2;

import app.coroutine.z_2;

import android.content.Context;

import clockmodel.ClockColors;
import clockmodel.ClockSettings;
import clockmodel.DialStyleCompanion;
import clockmodel.HandStyles;
import clock.material3.bean.Palette;
import clockmodel.PaletteCompanion;

import app.ui6.ClockThemeComposablesKt;

import app.imagecrop.ImagePickerKt;

import java.util.ArrayList;
import java.util.List;

import mc.B_2;

import p0.Y_2;
import p0.d1_2;
import p0.n0_2;
import p0.q_2;
import p0.r_2;

import stateupdate.StateUpdater;

public final class ContentComposable implements Bc.n_2 {
    public final Y_2 handStyleState;
    public final Y_2 dialStyleState;
    public final ClockEditorBase editor;
    public final Y_2 paletteState;
    public final z_2 scope;
    public final Y_2 resultState;
    public final Context context;
    public final String key;
    public final d1_2 settingsState;
    public final Y_2 colorsState;
    public final Y_2 progressState;

    public ContentComposable(Y_2 handStyleState, Y_2 dialStyleState, ClockEditorBase editor, Y_2 paletteState, z_2 scope, Y_2 resultState, Context context, String key, d1_2 settingsState, Y_2 colorsState, Y_2 progressState) {
        this.handStyleState = handStyleState;
        this.dialStyleState = dialStyleState;
        this.editor = editor;
        this.paletteState = paletteState;
        this.scope = scope;
        this.resultState = resultState;
        this.context = context;
        this.key = key;
        this.settingsState = settingsState;
        this.colorsState = colorsState;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.m_2 composer = (p0.m_2) obj;
        int changed = (Integer) obj2;
        // shouldCompose is false only when the low two bits of changed equal 2. For example, 2 or
        // 6 give false, while 0, 1, 3 or 5 give true; forced keeps only bit 0.
        boolean shouldCompose = (changed & 3) != 2;
        int forced = changed & 1;
        q_2 composerImpl = (q_2) composer;
        if (composerImpl.P(forced, shouldCompose)) {
            d1_2 settingsState = this.settingsState;
            // settingsState is read again before DialPicker, so each picker gets the value current
            // at its own call.
            ClockSettings settings = (ClockSettings) settingsState.getValue();
            ArrayList handStyles = HandStyles.items;
            Y_2 handStyleState = this.handStyleState;
            boolean handStyleChanged = composerImpl.g(handStyleState);
            Object onHandStyle = composerImpl.M();
            p0.e_2 empty = p0.l.a;
            // A new StateUpdater replaces the remembered one only if g(handStyleState) is true or
            // the remembered value is p0.l.a; otherwise the earlier instance is passed again.
            if (handStyleChanged || onHandStyle == empty) {
                onHandStyle = new StateUpdater(handStyleState, 2);
                composerImpl.k0(onHandStyle);
            }
            ClockThemeComposablesKt.HandStylePicker(settings, handStyles, (Bc.k_2) onHandStyle, composerImpl, 0);
            ClockSettings settings2 = (ClockSettings) settingsState.getValue();
            List dialStyles = DialStyleCompanion.list();
            Y_2 dialStyleState = this.dialStyleState;
            boolean dialStyleChanged = composerImpl.g(dialStyleState);
            Object onDialStyle = composerImpl.M();
            if (dialStyleChanged || onDialStyle == empty) {
                onDialStyle = new StateUpdater(dialStyleState, 3);
                composerImpl.k0(onDialStyle);
            }
            ClockThemeComposablesKt.DialPicker(settings2, dialStyles, (Bc.k_2) onDialStyle, composerImpl, 0);
            // showPalette is re-evaluated on every pass; a null result would throw when unboxed to
            // boolean.
            boolean showPalette = (Boolean) this.editor.showPalette.invoke();
            String key = this.key;
            Y_2 paletteState = this.paletteState;
            z_2 scope = this.scope;
            Y_2 resultState = this.resultState;
            Context context = this.context;
            Y_2 progressState = this.progressState;
            if (showPalette) {
                // Each branch calls Z with its own fixed integer before the shared q(false), so
                // add the same pairing to any new branch.
                composerImpl.Z(1727700198);
                List palettes = PaletteCompanion.list();
                Palette palette = (Palette) paletteState.getValue();
                ClockColors colors = (ClockColors) this.colorsState.getValue();
                // The bitwise | makes all five g and i calls run on every pass, where || would
                // skip the rest after the first true. progressState and colorsState are not among
                // the checked values.
                boolean paletteChanged = composerImpl.g(paletteState) | composerImpl.i(scope) | composerImpl.g(resultState) | composerImpl.i(context) | composerImpl.g(key);
                Object onPalette = composerImpl.M();
                if (paletteChanged || onPalette == empty) {
                    // This constructor call orders its arguments differently from the one in the
                    // image row; keep each order matched to its call.
                    onPalette = new PhotoPickCallback(scope, paletteState, context, key, progressState, resultState);
                    composerImpl.k0(onPalette);
                }
                ClockThemeComposablesKt.PaletteSelector(palettes, palette, colors, (Bc.k_2) onPalette, composerImpl, 0);
            } else {
                composerImpl.Z(1713541971);
            }
            composerImpl.q(false);
            // Row with 16 horizontal padding that holds the image picker
            s_2 modifierCompanion = s_2.b;
            float horizontal = 16;
            float vertical = 0;
            v_2 modifier = G.c_2.E(modifierCompanion, horizontal, vertical, horizontal, vertical);
            E0.j_2 alignment = E0.c_2.K;
            K0_2 measurePolicy = I0_2.a(G.h_2.a, alignment, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            n0_2 localMap = composerImpl.m();
            v_2 materialized = E0.a_2.c(modifier, composerImpl);
            e1.g_2 nodeConstructor = e1.h_2.b;
            // d0 comes first; when S is true, l builds the node from nodeConstructor, otherwise n0
            // is called. The r_2 calls then pass measurePolicy, localMap, the hash and
            // materialized before the row's content.
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.n0();
            }
            r_2.J(e1.h_2.g, measurePolicy, composerImpl);
            r_2.J(e1.h_2.f, localMap, composerImpl);
            r_2.y(composerImpl, compositeKeyHash, e1.h_2.j);
            r_2.F(composerImpl, e1.h_2.k);
            r_2.J(e1.h_2.d, materialized, composerImpl);
            // As with the palette callback, | runs every check and progressState is left out, so a
            // change to it alone keeps the remembered callback.
            boolean pickerChanged = composerImpl.i(scope) | composerImpl.g(resultState) | composerImpl.i(context) | composerImpl.g(key) | composerImpl.g(paletteState);
            Object onImagePicked = composerImpl.M();
            if (pickerChanged || onImagePicked == empty) {
                PhotoPickCallback callback = new PhotoPickCallback(scope, context, key, progressState, paletteState, resultState);
                composerImpl.k0(callback);
                onImagePicked = callback;
            }
            ImagePickerKt.ImagePickerScreen(null, (Bc.k_2) onImagePicked, composerImpl, 0);
            // q(true) follows the d0 call above, after the image picker is emitted.
            composerImpl.q(true);
        } else {
            composerImpl.S();
        }
        // Both branches end here and return B_2.a.
        return B_2.a;
    }
}
