/*
 * Composable functions that draw either a spinner or a pulse spinner inside a surface. Each one
 * opens a restart group and reads a DpSize and an Android Context from ComposeLocals. It passes
 * both to SurfaceKt.surface, whose content is a WidgetContent. When the group is not executed, it
 * jumps to the group end instead. After closing the group, it attaches a SpinnerUpdateBlock to the
 * returned scope. The two static composable lambdas are built once, when the class loads.
 */
package app.loading;

import android.content.Context;

import app.color.Color2;
import app.compose5.ComposeLambda;
import app.locals.ComposeLocals;
import app.runtime.Composer;
import app.runtime.Composer2;
import app.runtime.RecomposeScope;
import app.runtime.lambda.ComposableLambda;
import app.runtime.lambda.ComposableLambdas;
import app.size.DpSize;
import app.widget5.SpinnerUpdateBlock;
import app.widget7.UnitIWData;
import app.widget7.WidgetContent;

import ui.SurfaceKt;

public abstract class LoadingSpinners {

    public static boolean enabled;
    public static final ComposableLambda spinnerContent;
    public static final ComposableLambda pulseSpinnerContent;
    static {
        // Each lambda wraps a different ComposeLambda variant, 24 and 25, with its own fixed key.
        ComposeLambda lambda = new ComposeLambda(24);
        spinnerContent = new ComposableLambda(lambda, false, 449179451);
        ComposeLambda lambda2 = new ComposeLambda(25);
        pulseSpinnerContent = new ComposableLambda(lambda2, false, -1789182501);
    }

    public static final void showSpinner(UnitIWData unitIWData, Composer composer, int i) {
        Context context;
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(1512598243);
        // Bit 0 of i goes to shouldExecute. The surface is emitted only when that call returns
        // true; otherwise skipToGroupEnd closes the group without emitting anything new.
        if (composer2.shouldExecute(i & 1, (i & 1) != 0)) {
            // The value read from colorLocal is a DpSize. Its packed long is used both as the
            // surface's first argument and inside the content lambda.
            long size = ((DpSize) composer2.consume(ComposeLocals.colorLocal)).packedValue;
            context = (Context) composer2.consume(ComposeLocals.contextLocal);
            SurfaceKt.surface(
                    size,
                    Color2.copy(0.99F, Color2.base),
                    0.0F,
                    null,
                    null,
                    ComposableLambdas.composableLambda(
                            -1206017463,
                            new WidgetContent(size, context, 3),
                            composer2),
                    composer2,
                    196656,
                    28);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope scope = composer2.endRestartGroup();
        // endRestartGroup can return null, and then no update block is stored. Otherwise the scope
        // keeps the same unitIWData and i, with SpinnerUpdateBlock variant 2.
        if (scope != null) {
            scope.block = new SpinnerUpdateBlock(unitIWData, i, 2);
        }
    }

    /**
     * Same flow as showSpinner. It differs only in its group keys, in using WidgetContent variant
     * 4, and in using SpinnerUpdateBlock variant 3.
     */
    public static final void showPulseSpinner(UnitIWData unitIWData, Composer composer, int i) {
        Context context;
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(1375421853);
        if (composer2.shouldExecute(i & 1, (i & 1) != 0)) {
            long size = ((DpSize) composer2.consume(ComposeLocals.colorLocal)).packedValue;
            context = (Context) composer2.consume(ComposeLocals.contextLocal);
            SurfaceKt.surface(
                    size,
                    Color2.copy(0.99F, Color2.base),
                    0.0F,
                    null,
                    null,
                    ComposableLambdas.composableLambda(
                            1207517955,
                            new WidgetContent(size, context, 4),
                            composer2),
                    composer2,
                    196656,
                    28);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.block = new SpinnerUpdateBlock(unitIWData, i, 3);
        }
    }
}
