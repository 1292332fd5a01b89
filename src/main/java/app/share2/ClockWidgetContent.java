/*
 * Builds one of two composed layouts, chosen by mode, from nine Object fields whose real types
 * depend on that mode. Mode 0 emits a box holding a row: a first button backed by
 * ScopedActionLambda, a surface whose content is BitmapContentLambda over the same image and set,
 * and a second button backed by ButtonClickAction. Any other mode emits option controls picked by
 * the runtime class of a widget definition, then a palette selector. Every callback comes from the
 * composer through M(). It is rebuilt and passed to k0 only when an input check reports true or
 * M() returns the p0.l.a marker.
 */
package app.share2;

import A.C_2;
import A.L_2;

import Bb.OptionCardsKt;

import Bc.Function0;
import Bc.Function1;
import Bc.Function2;

import C8.ScopedActionLambda;

import E0.s_2;
import E0.v_2;

import Eb.StatePairLambda;

import G.E0_2;
import G.I0_2;
import G.K0_2;
import G.O0_2;
import G.c1_2;
import G.p0_2;
import G.p_2;
import G.r0_2;

import L0.F_2;

import Q8.TwoTonePalette;
import Q8.TwoTonePaletteCompanion;

import Sa.WidgetContentDefinition;

import Xb.ButtonClickAction;

import app.coroutine.z_2;

import android.content.Context;
import android.graphics.Bitmap;

import c1.U_2;

import d7.PaletteSelectors;

import app.picker2.StateSetterLambda;

import app.worldclock.WorldClockCity;
import app.worldclock.WorldClockCityCompanion;
import app.worldclock.WorldClockComposablesKt;

import widget.clock.FlipClockCompactWidget;
import widget.clock.FlipClockWidget;

import app.valvarex.TypeSelectorKt;

import app.permission.ActionConfig;

import java.util.Set;
import java.util.WeakHashMap;

import app.widget10.N_2;
import app.widget10.O_2;
import app.widget10.b3_2;

import mc.Unit;

import app.widget12.WidgetComposables;
import app.widget12.WidgetSize;

import p0.Composer;
import p0.ComposerImpl;
import p0.Y_2;
import p0.n0_2;
import p0.r_2;

import app.presets.BaseWidgetEditor;

/**
 * Field names fit mode 0 only loosely. In other modes config holds a WidgetContentDefinition,
 * label a BaseWidgetEditor, and the other seven fields Y_2 state objects. Any cast in invoke
 * throws ClassCastException if the constructor received the wrong mix for its mode.
 */
public final class ClockWidgetContent implements Function2 {
    /**
     * 0 selects the box, row and buttons layout, and every other value selects the option
     * controls.
     */
    public final int mode;
    public final Object config;
    public final Object context;
    public final Object bitmap;
    public final Object colors;
    public final Object flagSetting;
    public final Object zone;
    public final Object label;
    public final Object timeText;
    public final Object dateText;

    /**
     * All arguments are stored as given with no checks. Their types are tested only by the casts
     * inside invoke.
     */
    public ClockWidgetContent(Object config, Object context, Object bitmap, Object colors, Object flagSetting, Object zone, Object label, Object timeText, Object dateText, int mode) {
        this.mode = mode;
        this.config = config;
        this.context = context;
        this.bitmap = bitmap;
        this.colors = colors;
        this.flagSetting = flagSetting;
        this.zone = zone;
        this.label = label;
        this.timeText = timeText;
        this.dateText = dateText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object bitmapValue = bitmap;
        Object colorsValue = colors;
        Object contextValue = context;
        Object labelValue = label;
        Object timeTextValue = timeText;
        Object flagSettingValue = flagSetting;
        Object dateTextValue = dateText;
        Object zoneValue = zone;
        // Every modifier chain in both modes starts from this s_2.b value.
        s_2 baseModifier = s_2.b;
        // When an M() result equals this marker, a new callback is built and handed to k0 even if
        // no input check reported a change.
        p0.e_2 emptyMarker = p0.l.a;
        Object configValue = config;
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same mask rule as BitmapContentLambda: changed 2 leaves shouldCompose false,
                    // while 0, 1 or 3 make it true. Bit 0 goes to P separately as the first
                    // argument.
                    boolean shouldCompose = (changed & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.P(changed & 1, shouldCompose)) {
                        WeakHashMap insetsCache = c1_2.x;
                        c1_2 insets = G.b_2.e(composerImpl);
                        int layoutConstant = G.c_2.k;
                        v_2 rootModifier = O0_2.u(G.c_2.A(baseModifier, G.c_2.j(new r0_2(insets.g, 0xf | 0x20), composerImpl)), null, 3);
                        U_2 boxPolicy = p_2.d(E0.c_2.A, false);
                        // Each node follows a fixed sequence: read the hash of T and the local
                        // map, materialize the modifier, call d0(), then set measure policy, local
                        // map, composite key, update hook and modifier. The row below repeats this
                        // with its own policy and modifier.
                        int hashCode = Long.hashCode(composerImpl.T);
                        n0_2 localMap = composerImpl.m();
                        v_2 materializedModifier = E0.a_2.c(rootModifier, composerImpl);
                        e1.i_2.v.getClass();
                        e1.g_2 nodeFactory = e1.h_2.b;
                        composerImpl.d0();
                        // Exactly one of l(nodeFactory) or n0() runs, chosen by S, before the
                        // setters are applied.
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        e1.f_2 setMeasurePolicy = e1.h_2.g;
                        r_2.J(setMeasurePolicy, boxPolicy, composerImpl);
                        e1.f_2 setLocalMap = e1.h_2.f;
                        r_2.J(setLocalMap, localMap, composerImpl);
                        Integer compositeKey = hashCode;
                        e1.f_2 setCompositeKey = e1.h_2.j;
                        r_2.y(composerImpl, compositeKey, setCompositeKey);
                        e1.e_2 applyUpdate = e1.h_2.k;
                        r_2.F(composerImpl, applyUpdate);
                        e1.f_2 setModifier = e1.h_2.d;
                        r_2.J(setModifier, materializedModifier, composerImpl);
                        // The row modifier starts from full width and adds 10 of padding through
                        // G.c_2.B before O0_2.d. I0_2.a then gives it a vertically centered
                        // policy.
                        v_2 fillWidth = O0_2.c(baseModifier, 1.0F);
                        float spacing = 10;
                        v_2 rowModifier = O0_2.d(G.c_2.B(fillWidth, spacing), 55);
                        E0.j_2 verticalCenter = E0.c_2.K;
                        K0_2 rowPolicy = I0_2.a(G.h_2.a, verticalCenter, composerImpl, 48);
                        int rowHashCode = Long.hashCode(composerImpl.T);
                        n0_2 rowLocalMap = composerImpl.m();
                        v_2 rowMaterialized = E0.a_2.c(rowModifier, composerImpl);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        r_2.J(setMeasurePolicy, rowPolicy, composerImpl);
                        r_2.J(setLocalMap, rowLocalMap, composerImpl);
                        L_2.v(rowHashCode, composerImpl, setCompositeKey, composerImpl, applyUpdate);
                        r_2.J(setModifier, rowMaterialized, composerImpl);
                        // Both buttons get this height and weight chain and 8 of padding on every
                        // side, built separately for each button.
                        v_2 firstButtonModifier = G.c_2.k(O0_2.b(baseModifier, 1.0F), 1.0F, false);
                        float buttonPadding = 8;
                        E0_2 firstButtonPadding = new E0_2(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
                        z_2 scope = (z_2) configValue;
                        // The checks are joined with | rather than ||, so every i(...) call runs
                        // on each pass even after an earlier one returns true. The action is
                        // rebuilt when any of the four reports true.
                        boolean scopeChanged = composerImpl.i(scope);
                        Context appContext = (Context) contextValue;
                        boolean contextChanged = scopeChanged | composerImpl.i(appContext);
                        Bitmap image = (Bitmap) bitmapValue;
                        boolean imageChanged = contextChanged | composerImpl.i(image);
                        Set selection = (Set) colorsValue;
                        boolean selectionChanged = imageChanged | composerImpl.i(selection);
                        Object firstAction = composerImpl.M();
                        if (selectionChanged || firstAction == emptyMarker) {
                            // Captures scope, context, image and selection with tag 6. Later
                            // passes reuse the instance from M() while no check fires.
                            firstAction = new ScopedActionLambda(scope, appContext, image, selection, 6);
                            composerImpl.k0(firstAction);
                        }
                        O_2.f((Function0) firstAction, firstButtonModifier, false, null, null, null, firstButtonPadding, ShareActions.primaryButtonContent, composerImpl, 817889328, 380);
                        // Gaps of 10 through O0_2.q sit between the first button and the surface,
                        // and again before the second button.
                        G.c_2.g(O0_2.q(baseModifier, spacing), composerImpl);
                        if (!(1.0F > 0.0)) {
                            H.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The surface uses p0_2(1.0F, true) rather than the buttons' chain. Its
                        // color is field h of the value the composer returns for N_2.a.
                        v_2 surfaceModifier = O0_2.b(new p0_2(1.0F, true), 1.0F);
                        long surfaceColor = ((app.widget10.L_2) composerImpl.k(N_2.a)).h;
                        // The content is a mode 0 BitmapContentLambda over the same image and
                        // selection, so it reaches ShareActions.ShareEffects with the same mask
                        // checks. It is wrapped by x0.d_2.d with the constant -1891777602.
                        b3_2.a(surfaceModifier, P.i_2.b(50), surfaceColor, 0L, 0.0F, 0.0F, null,
                                x0.d_2.d(-1891777602, new BitmapContentLambda(image, selection), composerImpl), composerImpl, 12582912, 120);
                        G.c_2.g(O0_2.q(baseModifier, spacing), composerImpl);
                        v_2 secondButtonModifier = G.c_2.k(O0_2.b(baseModifier, 1.0F), 1.0F, false);
                        E0_2 secondButtonPadding = new E0_2(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
                        // The second action depends on eight inputs. actionConfig and the four
                        // strings pass through g, and context, scope and image pass through i.
                        // Scope, context and image therefore feed both buttons' checks.
                        ActionConfig actionConfig = (ActionConfig) flagSettingValue;
                        boolean configChanged = composerImpl.g(actionConfig) | composerImpl.i(appContext);
                        String zoneString = (String) zoneValue;
                        boolean zoneChanged = configChanged | composerImpl.g(zoneString) | composerImpl.i(scope) | composerImpl.i(image);
                        String labelString = (String) labelValue;
                        boolean labelChanged = zoneChanged | composerImpl.g(labelString);
                        String timeString = (String) timeTextValue;
                        boolean timeChanged = labelChanged | composerImpl.g(timeString);
                        String dateString = (String) dateTextValue;
                        boolean dateChanged = timeChanged | composerImpl.g(dateString);
                        Object secondAction = composerImpl.M();
                        if (dateChanged || secondAction == emptyMarker) {
                            // Constructor order is config, context, scope, zone, image, label,
                            // time, date, which differs from the order of the checks above.
                            secondAction = new ButtonClickAction(actionConfig, appContext, scope, zoneString, image, labelString, timeString, dateString);
                            composerImpl.k0(secondAction);
                        }
                        O_2.f((Function0) secondAction, secondButtonModifier, false, null, null, null, secondButtonPadding, ShareActions.secondaryButtonContent, composerImpl, 817889328, 380);
                        // These two q(true) calls close the row and then the box, one for each
                        // d0() opened above.
                        composerImpl.q(true);
                        composerImpl.q(true);
                    } else {
                        // When P returns false nothing is emitted. S() is called and unit is still
                        // returned.
                        composerImpl.S();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.P(forceFlag, shouldCompose)) {
                        // In this mode config must be a WidgetContentDefinition, and only its
                        // runtime class decides which control groups appear.
                        WidgetContentDefinition widgetDefinition = (WidgetContentDefinition) configValue;
                        boolean isCompact = widgetDefinition instanceof FlipClockCompactWidget;
                        E0.j_2 verticalCenter = E0.c_2.K;
                        // The compact and full layouts share optionState and typeState, so the
                        // setters in both write to the same Y_2 objects.
                        Y_2 optionState = (Y_2) zoneValue;
                        Y_2 typeState = (Y_2) dateTextValue;
                        if (isCompact) {
                            // Each branch calls Z with its own constant, so the single q(false)
                            // after the if always closes exactly one group. The FlipClockWidget
                            // check below follows the same pattern.
                            composerImpl.Z(1234640163);
                            float horizontalPadding = 10;
                            float zero = 0;
                            v_2 columnModifier = C_2.v(G.c_2.E(baseModifier, horizontalPadding, horizontalPadding, zero, 6), C_2.u(composerImpl), false);
                            G.b_2 topArrangement = G.h_2.a;
                            K0_2 columnPolicy = I0_2.a(topArrangement, E0.c_2.J, composerImpl, 0);
                            int hashCode = Long.hashCode(composerImpl.T);
                            n0_2 localMap = composerImpl.m();
                            v_2 materializedModifier = E0.a_2.c(columnModifier, composerImpl);
                            e1.i_2.v.getClass();
                            e1.g_2 nodeFactory = e1.h_2.b;
                            composerImpl.d0();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.n0();
                            }
                            e1.f_2 setMeasurePolicy = e1.h_2.g;
                            r_2.J(setMeasurePolicy, columnPolicy, composerImpl);
                            e1.f_2 setLocalMap = e1.h_2.f;
                            r_2.J(setLocalMap, localMap, composerImpl);
                            Integer compositeKey = hashCode;
                            e1.f_2 setCompositeKey = e1.h_2.j;
                            r_2.y(composerImpl, compositeKey, setCompositeKey);
                            e1.e_2 applyUpdate = e1.h_2.k;
                            r_2.F(composerImpl, applyUpdate);
                            e1.f_2 setModifier = e1.h_2.d;
                            r_2.J(setModifier, materializedModifier, composerImpl);
                            // flagSetting holds a Boolean Y_2 here. Unboxing its value throws
                            // NullPointerException if that value is null, and the same applies to
                            // optionState.
                            Y_2 toggleState = (Y_2) flagSettingValue;
                            boolean booleanValue = (Boolean) toggleState.getValue();
                            v_2 toggleModifier = G.c_2.E(baseModifier, zero, zero, zero, zero);
                            boolean toggleChanged = composerImpl.g(toggleState);
                            Object onToggle = composerImpl.M();
                            if (toggleChanged || onToggle == emptyMarker) {
                                // Each StateSetterLambda takes the Y_2 it serves plus a distinct
                                // int, 3 to 9 across this method. It is rebuilt only when g
                                // reports a change for that state or M() returns the marker.
                                onToggle = new StateSetterLambda(toggleState, 3);
                                composerImpl.k0(onToggle);
                            }
                            WidgetComposables.toggleOption(toggleModifier, booleanValue, (Function1) onToggle, composerImpl, 6);
                            // A spacer of 30 from O0_2.l separates the toggle from the option
                            // group within the column.
                            G.c_2.g(O0_2.l(baseModifier, 30), composerImpl);
                            boolean optionValue = (Boolean) optionState.getValue();
                            boolean optionChanged = composerImpl.g(optionState);
                            Object onOptionChange = composerImpl.M();
                            if (optionChanged || onOptionChange == emptyMarker) {
                                onOptionChange = new StateSetterLambda(optionState, 4);
                                composerImpl.k0(onOptionChange);
                            }
                            OptionCardsKt.sizeOptionGroup(optionValue, (Function1) onOptionChange, composerImpl, 0);
                            // Closes the column opened above. The size picker and type selector
                            // then go into a second node built the same way.
                            composerImpl.q(true);
                            v_2 rowModifier = C_2.v(baseModifier, C_2.u(composerImpl), false);
                            K0_2 rowPolicy = I0_2.a(topArrangement, verticalCenter, composerImpl, 48);
                            int rowHashCode = Long.hashCode(composerImpl.T);
                            n0_2 rowLocalMap = composerImpl.m();
                            v_2 rowMaterialized = E0.a_2.c(rowModifier, composerImpl);
                            composerImpl.d0();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.n0();
                            }
                            r_2.J(setMeasurePolicy, rowPolicy, composerImpl);
                            r_2.J(setLocalMap, rowLocalMap, composerImpl);
                            L_2.v(rowHashCode, composerImpl, setCompositeKey, composerImpl, applyUpdate);
                            r_2.J(setModifier, rowMaterialized, composerImpl);
                            Y_2 sizeState = (Y_2) timeTextValue;
                            WidgetSize value = (WidgetSize) sizeState.getValue();
                            boolean sizeChanged = composerImpl.g(sizeState);
                            Object onSizeChangeLambda = composerImpl.M();
                            if (sizeChanged || onSizeChangeLambda == emptyMarker) {
                                onSizeChangeLambda = new StateSetterLambda(sizeState, 5);
                                composerImpl.k0(onSizeChangeLambda);
                            }
                            Function1 onSizeChange = (Function1) onSizeChangeLambda;
                            // In this mode label holds the BaseWidgetEditor. sizePicker receives
                            // it with null as the second argument, the current WidgetSize and the
                            // size setter.
                            WidgetComposables.sizePicker((BaseWidgetEditor) labelValue, null, value, onSizeChange, composerImpl, 8);
                            // typeState may hold any Number, and only its intValue reaches
                            // TypeSelector. For example, 2.7 would arrive as 2.
                            int selectedType = ((Number) typeState.getValue()).intValue();
                            boolean typeChanged = composerImpl.g(typeState);
                            Object onTypeChange = composerImpl.M();
                            if (typeChanged || onTypeChange == emptyMarker) {
                                onTypeChange = new StateSetterLambda(typeState, 6);
                                composerImpl.k0(onTypeChange);
                            }
                            TypeSelectorKt.TypeSelector(selectedType, (Function1) onTypeChange, composerImpl, 0);
                            composerImpl.q(true);
                        } else {
                            composerImpl.Z(1227369671);
                        }
                        composerImpl.q(false);
                        // This check runs independently of isCompact. A definition matching
                        // neither class skips both groups and gets only the palette selector.
                        if (widgetDefinition instanceof FlipClockWidget) {
                            composerImpl.Z(1236032373);
                            float horizontalPadding = 10;
                            float zero = 0;
                            // This row adds L0.v_2.l and F_2.b through C_2.h on top of a padded
                            // chain like the compact column's.
                            v_2 rowModifier = C_2.h(C_2.v(G.c_2.E(baseModifier, horizontalPadding, horizontalPadding, zero, zero), C_2.u(composerImpl), false), L0.v_2.l, F_2.b);
                            K0_2 rowPolicy = I0_2.a(G.h_2.a, verticalCenter, composerImpl, 48);
                            int hashCode = Long.hashCode(composerImpl.T);
                            n0_2 localMap = composerImpl.m();
                            v_2 materializedModifier = E0.a_2.c(rowModifier, composerImpl);
                            e1.i_2.v.getClass();
                            e1.g_2 nodeFactory = e1.h_2.b;
                            composerImpl.d0();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.n0();
                            }
                            // These are the same five node setters as elsewhere, written inline
                            // without local variables.
                            r_2.J(e1.h_2.g, rowPolicy, composerImpl);
                            r_2.J(e1.h_2.f, localMap, composerImpl);
                            r_2.y(composerImpl, hashCode, e1.h_2.j);
                            r_2.F(composerImpl, e1.h_2.k);
                            r_2.J(e1.h_2.d, materializedModifier, composerImpl);
                            // A leading spacer of 10 comes before the option group inside the row.
                            G.c_2.g(O0_2.l(baseModifier, horizontalPadding), composerImpl);
                            boolean optionValue = (Boolean) optionState.getValue();
                            boolean optionChanged = composerImpl.g(optionState);
                            Object onOptionChange = composerImpl.M();
                            if (optionChanged || onOptionChange == emptyMarker) {
                                onOptionChange = new StateSetterLambda(optionState, 7);
                                composerImpl.k0(onOptionChange);
                            }
                            OptionCardsKt.sizeOptionGroup(optionValue, (Function1) onOptionChange, composerImpl, 0);
                            int selectedType = ((Number) typeState.getValue()).intValue();
                            boolean typeChanged = composerImpl.g(typeState);
                            Object onTypeChange = composerImpl.M();
                            if (typeChanged || onTypeChange == emptyMarker) {
                                onTypeChange = new StateSetterLambda(typeState, 8);
                                composerImpl.k0(onTypeChange);
                            }
                            TypeSelectorKt.TypeSelector(selectedType, (Function1) onTypeChange, composerImpl, 0);
                            composerImpl.q(true);
                            // In this mode context holds a Y_2 of WorldClockCity rather than an
                            // android Context.
                            Y_2 timeZoneState = (Y_2) contextValue;
                            WorldClockCity value = (WorldClockCity) timeZoneState.getValue();
                            v_2 pickerModifier = G.c_2.C(baseModifier, 16, 4);
                            boolean timeZoneChanged = composerImpl.g(timeZoneState);
                            Object onTimeZoneLambda = composerImpl.M();
                            if (timeZoneChanged || onTimeZoneLambda == emptyMarker) {
                                onTimeZoneLambda = new StateSetterLambda(timeZoneState, 9);
                                composerImpl.k0(onTimeZoneLambda);
                            }
                            Function1 onTimeZoneChange = (Function1) onTimeZoneLambda;
                            WorldClockCityCompanion cityCompanion = WorldClockCity.Companion;
                            // The selector gets the fixed string, the current city, 16 and 4 of
                            // padding and the setter built above, with null and false in between.
                            WorldClockComposablesKt.timeZoneSelector("flip_clock_plus_time_zone", value, pickerModifier, null, false, onTimeZoneChange, composerImpl, 390, 24);
                        } else {
                            composerImpl.Z(1227369671);
                        }
                        composerImpl.q(false);
                        // Reached after both class checks, so every definition gets the palette
                        // selector whenever P returns true.
                        Y_2 paletteState = (Y_2) colorsValue;
                        TwoTonePalette palette = (TwoTonePalette) paletteState.getValue();
                        Y_2 linkedState = (Y_2) bitmapValue;
                        // Rebuilt when g reports a change for either state. StatePairLambda gets
                        // the linked state first, then the palette state, with tag 5.
                        boolean paletteChanged = composerImpl.g(linkedState) | composerImpl.g(paletteState);
                        Object onPaletteLambda = composerImpl.M();
                        if (paletteChanged || onPaletteLambda == emptyMarker) {
                            onPaletteLambda = new StatePairLambda(linkedState, paletteState, 5);
                            composerImpl.k0(onPaletteLambda);
                        }
                        Function2 onPaletteChange = (Function2) onPaletteLambda;
                        TwoTonePaletteCompanion paletteCompanion = TwoTonePalette.Companion;
                        PaletteSelectors.paletteSelector(palette, onPaletteChange, composerImpl, 8);
                    } else {
                        // Skipped passes emit nothing here either. Only S() runs.
                        composerImpl.S();
                    }
                    return unit;
                }
        }
    }
}
