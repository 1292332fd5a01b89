/*
 * A Function0 that performs one of several actions chosen by kind, using seven untyped slots whose
 * meaning depends on that kind. Kinds 0, 1 and 3 (and any other value) pass a new coroutine object
 * with the scope slot to app.coroutine.B_2.y and return Unit. Kind 2 reads six Y_2 states and
 * returns a copy of the ClockAnalogM3Data held in the scope slot. The first two constructors fix
 * kind to 1 and 3 with typed parameters, and the third takes kind directly, which is the only way
 * to reach 0 or 2.
 */
package app.crop;

import app.clockwidget.PaletteCycleJob;
import app.crop2.CropAssets;
import app.presets.BaseWidgetEditor;
import app.ui6.ClockPresetLoader;

import app.coroutine.CoroutineScope;

import android.content.Context;

import Bc.Function0;
import Bc.Function1;

import clock.material3.bean.ClockAnalogM3Data;
import clock.material3.bean.ClockBg;
import clock.material3.bean.HandStyle;
import clock.material3.bean.M3AnalogDial;
import clock.material3.bean.Palette;

import mc.Unit;

import p0.Y_2;

public final class DispatchedAction implements Function0 {
    /**
     * For kinds 0, 1 and 3 this holds a CoroutineScope, but for kind 2 it holds the
     * ClockAnalogM3Data to copy.
     */
    public final Object scope;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * sixth is declared before fifth, but constructors assign each slot by name, so the parameter
     * order decides what lands where.
     */
    public final Object sixth;
    public final Object fifth;
    public final int kind;

    /**
     * Kind 1 constructor: the BaseWidgetEditor goes into second and the first Y_2 parameter goes
     * into first.
     */
    public DispatchedAction(
            CoroutineScope scope,
            BaseWidgetEditor second,
            Y_2 first,
            Y_2 third,
            Y_2 fourth,
            Y_2 sixth,
            Y_2 fifth
    ) {
        this.kind = 1;
        this.scope = scope;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
    }

    /**
     * Kind 3 constructor: it takes fifth first, and the default branch hands the slots to
     * ClockPresetLoader in this same parameter order.
     */
    public DispatchedAction(
            CoroutineScope scope,
            Function1 fifth,
            Function1 first,
            Function1 second,
            Function1 third,
            Function1 fourth,
            Function1 sixth
    ) {
        this.kind = 3;
        this.scope = scope;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
    }

    /**
     * General constructor. Kind 0 expects first as Y_2, second as CropState, third as Context,
     * fourth as CropImageRequest, sixth as CropAssets and fifth as Function1. Kind 2 expects all
     * six slots as Y_2 and scope as ClockAnalogM3Data. A wrong type fails with ClassCastException
     * only when invoke runs.
     */
    public DispatchedAction(
            Object scope,
            Y_2 first,
            Object second,
            Object third,
            Object fourth,
            Object sixth,
            Object fifth,
            int kind
    ) {
        this.kind = kind;
        this.scope = scope;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                // Kind 0 sets the first state to TRUE before the hand-off, and
                // CropRequestCoroutine receives that same state object.
                Boolean loading = Boolean.TRUE;
                ((Y_2) first).setValue(loading);

                // Here both middle arguments are null and the last is 3, unlike kinds 1 and 3,
                // which pass he.d_2.C and 2.
                app.coroutine.B_2.y(
                        (CoroutineScope) scope,
                        null,
                        null,
                        new CropRequestCoroutine(
                                (CropState) second,
                                (Context) third,
                                (CropImageRequest) fourth,
                                (CropAssets) sixth,
                                (Function1) fifth,
                                (Y_2) first,
                                null
                        ),
                        3
                );
                return unit;
            }

            case 1: {
                he.e_2 defaultDispatcher = app.coroutine.M_2.a;
                // PaletteCycleJob receives the editor and then the Y_2 slots in first, third,
                // fourth, sixth, fifth order.
                app.coroutine.B_2.y(
                        (CoroutineScope) scope,
                        he.d_2.C,
                        null,
                        new PaletteCycleJob(
                                (BaseWidgetEditor) second,
                                (Y_2) first,
                                (Y_2) third,
                                (Y_2) fourth,
                                (Y_2) sixth,
                                (Y_2) fifth,
                                null
                        ),
                        2
                );
                return unit;
            }

            case 2: {
                // Each value is cast from its state. A null in either Boolean state throws
                // NullPointerException when it is unboxed.
                Palette palette = (Palette) ((Y_2) first).getValue();
                HandStyle handStyle = (HandStyle) ((Y_2) second).getValue();
                ClockBg clockBg = (ClockBg) ((Y_2) third).getValue();
                M3AnalogDial dial = (M3AnalogDial) ((Y_2) fourth).getValue();
                boolean showHr = (Boolean) ((Y_2) sixth).getValue();
                boolean showMin = (Boolean) ((Y_2) fifth).getValue();

                // The six values read above are passed to copy along with a final argument of 64.
                return ClockAnalogM3Data.copy(
                        (ClockAnalogM3Data) scope,
                        palette,
                        handStyle,
                        clockBg,
                        dial,
                        showHr,
                        showMin,
                        64
                );
            }

            // Handles kind 3 and any value other than 0, 1 or 2, so an unexpected kind still casts
            // its slots to Function1.
            default: {
                he.e_2 defaultDispatcher = app.coroutine.M_2.a;
                CoroutineScope outerScope = (CoroutineScope) scope;
                // Uses the same he.d_2.C and final argument 2 as kind 1, but passes the slots to
                // ClockPresetLoader in the kind 3 constructor's order.
                app.coroutine.B_2.y(
                        outerScope,
                        he.d_2.C,
                        null,
                        new ClockPresetLoader(
                                (Function1) fifth,
                                (Function1) first,
                                (Function1) second,
                                (Function1) third,
                                (Function1) fourth,
                                (Function1) sixth,
                                null
                        ),
                        2
                );
                return unit;
            }
        }

    }
}
