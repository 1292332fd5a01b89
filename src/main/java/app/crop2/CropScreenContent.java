/*
 * A two-argument callback whose behaviour is picked by variant, holding up to seven captured
 * objects and one int. Variants 0 and 2 forward their captures to CropUiKt.CropContent or
 * ClockThemeComposablesKt.ClockSettingsPanel, with obj as the composer. Variant 1 measures TopBar,
 * Snackbar, Fab, BottomBar and MainContent slots, places them against window insets and publishes
 * the content padding into a state holder before the body is measured. Variant 3 and any other
 * value composes an app-name field, a colour list and, for IpodWidgetDefinition only, a style
 * list, caching each callback in the composer.
 */
package app.crop2;

import app.compose.draw.SelectionCallbacks;

import app.widget.DetailHolder;

import G.A_2;
import G.E0_2;
import G.O0_2;
import G.a1;
import G.g0;
import G.y_2;

import Q.z0_2;

import app.widget7.WidgetContentDefinition;

import app.crop.CropImageRequest;
import app.crop.CropState;

import app.editor2.AudioPlayerEditor;
import app.editor2.ColorPresets;
import app.editor2.ValueSetter;

import app.theme.SelectorLambda;

import app.widget14.AppPickerUi;

import app.ui6.ClockThemeComposablesKt;

import app.ui.badge.LazyItems;

import app.ui.compose2.IpodWidgetDefinition;

import ipod.Ipod;

import c1.T_2;
import c1.j0_2;
import c1.t0_2;

import java.util.List;

import app.widget10.R1_2;
import app.widget10.T1_2;
import app.widget10.U1_2;
import app.widget10.V1_2;

import nc.x_2;

import p0.Y_2;
import p0.d1_2;
import p0.n0_2;

public final class CropScreenContent implements Bc.n_2 {
    public final int variant;
    public final Object fourth;
    public final int number;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Takes its variant from the last argument, unlike the other two constructors, which fix it.
     * The five objects and the two mc.e_2 values fill first to seventh in argument order, and i
     * becomes number.
     */
    public CropScreenContent(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, mc.e_2 lambda, mc.e_2 lambda2, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = lambda;
        this.seventh = lambda2;
        this.number = i;
    }

    /**
     * Fixes variant 1. first holds the a1 insets, and second, third, fourth, fifth and seventh
     * hold the TopBar, Snackbar, Fab, BottomBar and MainContent content. sixth holds the T1_2 that
     * receives the padding, and number holds the Fab position.
     */
    public CropScreenContent(a1 contentWindowInsets, Bc.n_2 function2, Bc.n_2 function22, Bc.n_2 function23, int i, Bc.n_2 function24, T1_2 contentPadding, Bc.n_2 function25) {
        this.variant = 1;
        this.first = contentWindowInsets;
        this.second = function2;
        this.third = function22;
        this.fourth = function23;
        this.number = i;
        this.fifth = function24;
        this.sixth = contentPadding;
        this.seventh = function25;
    }

    /**
     * Fixes variant 3, and the fields do not follow argument order: the first three Y_2 states go
     * to first to third, the fourth Y_2 to fifth, the widget definition to fourth, the editor to
     * sixth and the d1_2 state to seventh.
     */
    public CropScreenContent(AudioPlayerEditor audioPlayerEditor, int i, d1_2 state, Y_2 mutableState, Y_2 mutableState2, Y_2 mutableState3, Y_2 mutableState4, WidgetContentDefinition widgetContentDefinition) {
        this.variant = 3;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
        this.fourth = widgetContentDefinition;
        this.fifth = mutableState4;
        this.sixth = audioPlayerEditor;
        this.number = i;
        this.seventh = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        mc.B_2 unit = mc.B_2.a;
        int i3 = this.number;
        switch (this.variant) {
            case 0: {
                p0.m_2 composer = (p0.m_2) obj;
                ((Integer) obj2).intValue();
                // The captured number is ORed with 1 before M and passed on as the changed flags;
                // obj2 is unboxed, but its value is not used.
                int changed = p0.r_2.M(i3 | 1);
                CropUiKt.CropContent((E0.v_2) this.first, (CropState) this.second, (CropAssets) this.third, (CropImageRequest) this.fourth, (CropAreaInsets) this.fifth, (Bc.a_2) this.sixth, (Bc.a_2) this.seventh, composer, changed);
                return unit;
            }
            case 1: {
                t0_2 scope = (t0_2) obj;
                D1.a_2 constraints = (D1.a_2) obj2;
                // The maximum width and height of the incoming constraints become the layout's own
                // size.
                int layoutWidth = D1.a_2.h(constraints.a);
                int layoutHeight = D1.a_2.g(constraints.a);
                // looseConstraints is reused unchanged for the top bar, bottom bar and body; for
                // the snackbar and Fab it is first offset by the insets.
                long looseConstraints = D1.a_2.a(constraints.a, 0, 0, 0, 0, 10);
                D1.m_2 layoutDirection = scope.getLayoutDirection();
                a1 insets = (a1) this.first;
                // The horizontal insets are resolved against the layout direction, while the
                // bottom inset does not depend on it.
                int leftInset = insets.b(scope, layoutDirection);
                int rightInset = insets.a(scope, scope.getLayoutDirection());
                int bottomInset = insets.c(scope);
                // Each slot is subcomposed with scope.C under its V1_2 key, and the result goes
                // through P0 and is then measured with B.
                j0_2 topBarPlaceable = ((T_2) nc.p_2.P0(scope.C(V1_2.TopBar, (Bc.n_2) this.second))).B(looseConstraints);
                T_2 snackbarMeasurable = (T_2) nc.p_2.P0(scope.C(V1_2.Snackbar, (Bc.n_2) this.third));
                int horizontalOffset = -leftInset - rightInset;
                int verticalOffset = -bottomInset;
                // The snackbar and Fab get offsets of minus both horizontal insets and minus the
                // bottom inset; for example, left 10, right 20 and bottom 30 give offsets of -30
                // and -30.
                j0_2 snackbarPlaceable = snackbarMeasurable.B(D1.b_2.i(looseConstraints, horizontalOffset, verticalOffset));
                j0_2 fabPlaceable = ((T_2) nc.p_2.P0(scope.C(V1_2.Fab, (Bc.n_2) this.fourth))).B(D1.b_2.i(looseConstraints, horizontalOffset, verticalOffset));
                int fabWidth = fabPlaceable.A_3;
                float fabSpacing = U1_2.a;
                int fabPosition = this.number;
                Integer bottomBarHeightOrNull = null;
                z0_2 fabPlacement;
                // A Fab measured at 0 by 0 counts as absent, which leaves fabPlacement null and
                // later fabOffsetFromBottom null.
                if (fabWidth == 0 && fabPlaceable.B == 0) {
                    fabPlacement = null;
                } else {
                    int fabHeight = fabPlaceable.B;
                    int fabLeft;
                    // Position 0 sits at the start edge, 2 and 3 at the end edge, any other is centred
                    if (fabPosition == 0) {
                        if (scope.getLayoutDirection() == D1.m_2.Ltr) {
                            // In LTR the start edge is the left one: the Fab sits the spacing
                            // (converted to px by l0) plus the left inset from the left; in RTL
                            // this mirrors against the right edge.
                            fabLeft = scope.l0(fabSpacing) + leftInset;
                        } else {
                            fabLeft = layoutWidth - scope.l0(fabSpacing) - fabWidth - rightInset;
                        }
                    } else if (fabPosition != 2 && fabPosition != 3) {
                        // Example: width 400, Fab 56, left inset 10 and right inset 20 give (400 -
                        // 56 + 10 - 20) / 2 = 167.
                        fabLeft = (layoutWidth - fabWidth + leftInset - rightInset) / 2;
                    } else if (scope.getLayoutDirection() != D1.m_2.Ltr) {
                        fabLeft = scope.l0(fabSpacing) + leftInset;
                    } else {
                        // Example: width 400, spacing 16 px, Fab 56 and right inset 20 give 400 -
                        // 16 - 56 - 20 = 308.
                        fabLeft = layoutWidth - scope.l0(fabSpacing) - fabWidth - rightInset;
                    }
                    fabPlacement = new z0_2(fabLeft, fabHeight);
                }
                j0_2 bottomBarPlaceable = ((T_2) nc.p_2.P0(scope.C(V1_2.BottomBar, (Bc.n_2) this.fifth))).B(looseConstraints);
                // The bottom bar likewise counts as absent when it measures 0 by 0.
                boolean bottomBarEmpty = bottomBarPlaceable.A_3 == 0 && bottomBarPlaceable.B == 0;
                Integer fabOffsetFromBottom;
                if (fabPlacement != null) {
                    int fabPlacementHeight = fabPlacement.b;
                    int offset;
                    int spacing;
                    // With a bottom bar and a position other than 3, the Fab offset is bar height
                    // plus Fab height plus spacing, for example 80 + 56 + 16 = 152. With position
                    // 3 or no bar, the bottom inset replaces the bar height.
                    if (!bottomBarEmpty && fabPosition != 3) {
                        offset = bottomBarPlaceable.B + fabPlacementHeight;
                        spacing = scope.l0(fabSpacing);
                    } else {
                        offset = scope.l0(fabSpacing) + fabPlacementHeight;
                        spacing = insets.c(scope);
                    }
                    fabOffsetFromBottom = spacing + offset;
                } else {
                    fabOffsetFromBottom = null;
                }
                int snackbarHeight = snackbarPlaceable.B;
                int snackbarOffsetFromBottom;
                // A zero-height snackbar gets offset 0. Otherwise it rises its own height above
                // the Fab offset, or above the bottom bar height, or above the bottom inset when
                // neither exists; for example, 48 above 152 gives 200.
                if (snackbarHeight != 0) {
                    int bottomOffset;
                    if (fabOffsetFromBottom != null) {
                        bottomOffset = fabOffsetFromBottom;
                    } else {
                        Integer bottomBarHeight = bottomBarPlaceable.B;
                        if (!bottomBarEmpty) {
                            bottomBarHeightOrNull = bottomBarHeight;
                        }
                        bottomOffset = bottomBarHeightOrNull != null ? bottomBarHeightOrNull.intValue() : insets.c(scope);
                    }
                    snackbarOffsetFromBottom = snackbarHeight + bottomOffset;
                } else {
                    snackbarOffsetFromBottom = 0;
                }
                g0 insetsPadding = new g0(insets, scope);
                // Top padding is the top bar's height converted by N, or the insets' top padding
                // when the top bar is empty; bottom padding follows the same rule with the bottom
                // bar.
                float topPadding = topBarPlaceable.A_3 == 0 && topBarPlaceable.B == 0 ? insetsPadding.d() : scope.N(topBarPlaceable.B);
                float bottomPadding = bottomBarEmpty ? insetsPadding.c() : scope.N(bottomBarPlaceable.B);
                float startPadding = G.c_2.m(insetsPadding, scope.getLayoutDirection());
                float endPadding = G.c_2.l(insetsPadding, scope.getLayoutDirection());
                ((T1_2) this.sixth).a.setValue(new E0_2(startPadding, topPadding, endPadding, bottomPadding));
                j0_2 bodyPlaceable = ((T_2) nc.p_2.P0(scope.C(V1_2.MainContent, (Bc.n_2) this.seventh))).B(looseConstraints);
                // Reports the full constraint size and hands every placeable and computed offset
                // to R1_2 for placement.
                return scope.y0(layoutWidth, layoutHeight, x_2.A, new R1_2(bodyPlaceable, topBarPlaceable, snackbarPlaceable, layoutWidth, insets, scope, layoutHeight, snackbarOffsetFromBottom, bottomBarPlaceable, fabPlacement, fabPlaceable, fabOffsetFromBottom));
            }
            case 2: {
                p0.m_2 composer2 = (p0.m_2) obj;
                ((Integer) obj2).intValue();
                int i11 = i3 | 1;
                int changed = p0.r_2.M(i11);
                ClockThemeComposablesKt.ClockSettingsPanel((DetailHolder) this.first, (Bc.k_2) this.second, (Bc.k_2) this.third, (Bc.k_2) this.fourth, (Bc.k_2) this.fifth, (Bc.k_2) this.sixth, (Bc.k_2) this.seventh, composer2, changed);
                return unit;
            }
            default: {
                p0.m_2 composer3 = (p0.m_2) obj;
                int changed = (Integer) obj2;
                // The flags decide whether this group may be skipped; when P returns false, S
                // skips it and nothing is composed.
                boolean shouldRender = (changed & 3) != 2;
                p0.q_2 composer = (p0.q_2) composer3;
                if (!composer.P(changed & 1, shouldRender)) {
                    composer.S();
                    return unit;
                }
                Y_2 mutableState = (Y_2) this.first;
                String str = (String) mutableState.getValue();
                // Callbacks are remembered in composer slots and rebuilt only when a captured
                // input changed (g, i or e) or the slot holds the p0.l.a empty marker; the new
                // value is stored with k0.
                boolean textChanged = composer.g(mutableState);
                Object onTextChange = composer.M();
                p0.e_2 emptyMarker = p0.l.a;
                if (textChanged || onTextChange == emptyMarker) {
                    onTextChange = new ValueSetter(mutableState, 4);
                    composer.k0(onTextChange);
                }
                AppPickerUi.AppNameField(str, (Bc.k_2) onTextChange, composer, 0);
                E0.v_2 fullWidth = O0_2.c(E0.s_2.b, 1.0f);
                float f2 = 0;
                // A full-width modifier with zero padding on every side, passed through s with
                // null and 3.
                E0.v_2 modifier = O0_2.s(G.c_2.E(fullWidth, f2, f2, f2, f2), null, 3);
                A_2 measurePolicy = y_2.a(G.h_2.c, E0.c_2.M, composer, 0);
                int compositeKeyHash = Long.hashCode(composer.T);
                n0_2 localMap = composer.m();
                E0.v_2 materialized = E0.a_2.c(modifier, composer);
                e1.i_2.v.getClass();
                e1.g_2 nodeFactory = e1.h_2.b;
                // Starts a layout node: when composer.S is set the node is created with
                // nodeFactory, otherwise n0 is called; the measure policy, locals, composite key
                // hash and modifier are then written into it.
                composer.d0();
                if (composer.S) {
                    composer.l(nodeFactory);
                } else {
                    composer.n0();
                }
                p0.r_2.J(e1.h_2.g, measurePolicy, composer);
                p0.r_2.J(e1.h_2.f, localMap, composer);
                p0.r_2.y(composer, compositeKeyHash, e1.h_2.j);
                p0.r_2.F(composer, e1.h_2.k);
                p0.r_2.J(e1.h_2.d, materialized, composer);
                Object colors = composer.M();
                // The colour list is built only when the slot is empty: ColorPresets.COLORS is
                // combined by f1 with a one-element list of L0.v_2.l, then cached so later
                // recompositions reuse it.
                if (colors == emptyMarker) {
                    long defaultColor = L0.v_2.l;
                    List defaultColors = g6.a_2.G(new L0.v_2(defaultColor));
                    colors = nc.p_2.f1(ColorPresets.COLORS, defaultColors);
                    composer.k0(colors);
                }
                List colorList = (List) colors;
                Y_2 mutableState2 = (Y_2) this.second;
                // The selected colour is built from the int held in the second state through
                // L0.F_2.c.
                L0.v_2 selectedColor = new L0.v_2(L0.F_2.c(((Number) mutableState2.getValue()).intValue()));
                boolean colorStateChanged = composer.g(mutableState2);
                Y_2 mutableState3 = (Y_2) this.third;
                boolean colorChanged = colorStateChanged | composer.g(mutableState3);
                Object onColorSelect = composer.M();
                if (colorChanged || onColorSelect == emptyMarker) {
                    onColorSelect = new SelectorLambda(mutableState2, mutableState3, 4);
                    composer.k0(onColorSelect);
                }
                LazyItems.DataList(colorList, selectedColor, null, (Bc.k_2) onColorSelect, composer, 0);
                // Each branch opens its group with Z under its own key, and only
                // IpodWidgetDefinition adds the style list.
                if (((WidgetContentDefinition) this.fourth) instanceof IpodWidgetDefinition) {
                    composer.Z(-1534628648);
                    Ipod[] styles = new Ipod[4];
                    d1_2 ipodState = (d1_2) this.seventh;
                    // The four style entries are copies of the current Ipod value that differ only
                    // in the third argument, 0 to 3; the highlighted item is a separate copy made
                    // with 0, 0 and 23.
                    styles[0] = Ipod.copy((Ipod) ipodState.getValue(), 0, 0, 19);
                    styles[1] = Ipod.copy((Ipod) ipodState.getValue(), 0, 1, 19);
                    styles[2] = Ipod.copy((Ipod) ipodState.getValue(), 0, 2, 19);
                    styles[3] = Ipod.copy((Ipod) ipodState.getValue(), 0, 3, 19);
                    List styleList = g6.a_2.H(styles);
                    Ipod ipodCopy = Ipod.copy((Ipod) ipodState.getValue(), 0, 0, 23);
                    Y_2 mutableState4 = (Y_2) this.fifth;
                    boolean selectionChanged = composer.g(mutableState4);
                    AudioPlayerEditor audioPlayerEditor = (AudioPlayerEditor) this.sixth;
                    boolean editorChanged = selectionChanged | composer.i(audioPlayerEditor);
                    int i12 = this.number;
                    // The style callback is rebuilt when the selection state, the editor instance
                    // or number changed.
                    boolean styleChanged = editorChanged | composer.e(i12);
                    Object onStyleSelect = composer.M();
                    if (styleChanged || onStyleSelect == emptyMarker) {
                        onStyleSelect = new SelectionCallbacks(mutableState4, audioPlayerEditor, i12, 5);
                        composer.k0(onStyleSelect);
                    }
                    LazyItems.DataList(styleList, ipodCopy, null, (Bc.k_2) onStyleSelect, composer, 0);
                } else {
                    composer.Z(-1539993601);
                }
                // These close, in reverse order, the group opened by Z and the node started by d0.
                composer.q(false);
                composer.q(true);
                return unit;
            }
        }
    }
}
