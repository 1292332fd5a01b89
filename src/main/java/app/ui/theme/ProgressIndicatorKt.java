/*
 * Restartable composable that reads the Android Context from LocalContext. It hands
 * fullScreenSurface a remembered composable lambda wrapping WidgetPreviewContent(context, 3) with
 * key -206714258. contentLambda is a separate static composable lambda built from
 * ComposableBlocks(17).
 */
package app.ui.theme;

import J9.ComposableBlocks;

import La.LambdaDispatcher;

import M9.WidgetPreviewContent;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** A page that is loading: a surface over the whole screen around its content (WidgetPreviewContent kind 3). */
public abstract class ProgressIndicatorKt {

    public static final ComposableLambda contentLambda =
            ComposableLambdaKt.composableLambdaInstance(-878694316, false, new ComposableBlocks(17));

    public static final void ProgressIndicator(Composer composer, int changed) {
        Composer composer2 = composer;
        composer2.startRestartGroup(1611482665);
        // A changed of 0 passes false as the first argument, so the body can be skipped. In that
        // case skipToGroupEnd keeps the group's earlier output.
        if (composer2.shouldExecute(changed != 0, changed & 1)) {
            Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            WidgetPreviewContent.fullScreenSurface(ComposableLambdaKt.rememberComposableLambda(-206714258, true, new WidgetPreviewContent(context, 3), composer2, 54), composer2);
        } else {
            composer2.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group can trigger recomposition.
        // Otherwise the LambdaDispatcher built from the same changed value is registered as the
        // block Compose calls to redo this group.
        ScopeUpdateScope recomposeScope = composer2.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new LambdaDispatcher(changed, 11));
        }
    }
}
