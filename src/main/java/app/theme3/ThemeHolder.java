/*
 * Holds a shared composable lambda and RenderAvatar, which draws a player preview for the current
 * Glance size. RenderAvatar reads LocalSize, resolves the current player state and draws a black
 * frame whose content is a PreviewMultiLambda over that size and media. After the group ends, it
 * registers BackdropLambda so that the call can restart itself. avatarLambda is created once when
 * the class loads and does not belong to any composition.
 */
package app.theme3;

import app.albumart.BackdropLambda;
import app.albumart.PlayerV02;
import app.ui.compose2.WidgetScreens;
import app.editor2.PlayerWidgetHelper;
import app.media.widget.WidgetDefaults;
import app.theme.CoverTransition;
import app.widget6.PreviewMultiLambda;
import app.widget7.WidgetPreviewKt;

import androidx.glance.CompositionLocalsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import app.media.widget.WidgetMedia;

import ui.WidgetFrame;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemeHolder {
    /**
     * The constant key identifies this lambda instance. Because it is static, every caller
     * receives the same object.
     */
    public static final ComposableLambda avatarLambda = ComposableLambdaKt.composableLambdaInstance(655153401, false, new CoverTransition(25));

    /**
     * Draws a frame sized by scaleToFit(1.0f, …) from Glance's LocalSize. When no
     * audio item resolves, createDefaultMedia() supplies the preview media.
     */
    public static final void RenderAvatar(final PlayerV02 model, Composer composer, final int $changed2) {
        Composer $composer = composer;
        $composer = $composer.startRestartGroup(-1366637321);
        // When bit 0 of $changed2 is set, the body runs. When it is clear, the composer may skip
        // it.
        if ($composer.shouldExecute(($changed2 & 1) != 0, $changed2 & 1)) {
            // The consumed LocalSize is packed into a long before scaling, and the same long then
            // sizes both the frame and its content.
            long avatarSize = WidgetPreviewKt.scaleToFit(1.0f, WidgetScreens.packed($composer.consume(CompositionLocalsKt.getLocalSize())));
            WidgetMedia audio = PlayerWidgetHelper.INSTANCE.resolvePlayerState($composer, 0);
            // The colour 0xFF000000 is opaque black in ARGB. The remaining numeric arguments are
            // fixed values passed unchanged to Frame.
            WidgetFrame.Frame(avatarSize, androidx.compose.ui.graphics.ColorKt.Color(0xFF000000), 0.05f, null, null,
                    ComposableLambdaKt.rememberComposableLambda(255621713, true,
                            new PreviewMultiLambda(avatarSize, audio != null ? audio.getAudio() : WidgetDefaults.INSTANCE.createDefaultMedia()),
                            $composer, 54), $composer, 197040, 24);
        } else {
            $composer.skipToGroupEnd();
        }
        // Stores a BackdropLambda holding the same model and $changed2 as the scope's update.
        // Nothing is stored when endRestartGroup() returns null.
        ScopeUpdateScope value = $composer.endRestartGroup();
        if (value != null) {
            value.updateScope(new BackdropLambda(model, $changed2, 1));
        }
    }
}
