package app.theme3;

import app.albumart.BackdropLambda;
import app.albumart.PlayerV02;
import app.audio.model.AudioItem;
import app.editor2.PlayerWidgetHelper;
import app.media.widget.WidgetDefaults;
import app.theme.CoverTransition;
import app.widget6.PreviewMultiLambda;
import app.widget7.WidgetPreviewKt;

import D1.DpSize;

import p0.Composer;
import p0.ComposerImpl;
import p0.RecomposeScopeImpl;

import ui.WidgetFrame;

import x0.c_2;
import x0.d_2;

public abstract class ThemeHolder {
    public static final c_2 avatarLambda = new c_2(new CoverTransition(25), false, 655153401);

    /**
     * Draws a frame sized by scaleToFit(1.0f, …) from the DpSize read through I2.m_2.a. When no
     * audio item resolves, createDefaultMedia() supplies the preview media.
     */
    public static final void RenderAvatar(final PlayerV02 model, Composer composer, final int $changed2) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.b0(-1366637321);
        if ($composer.P($changed2 & 1, ($changed2 & 1) != 0)) {
            long avatarSize = WidgetPreviewKt.scaleToFit(1.0f, ((DpSize) $composer.k(I2.m_2.a)).a);
            AudioItem audio = PlayerWidgetHelper.resolvePlayerState($composer);
            WidgetFrame.Frame(avatarSize, L0.v_2.b, 0.05f, null, null,
                    d_2.d(255621713,
                            new PreviewMultiLambda(avatarSize, audio != null ? audio.audio : WidgetDefaults.createDefaultMedia()),
                            $composer), $composer, 197040, 24);
        } else {
            $composer.S();
        }
        // Stores a BackdropLambda holding the same model and $changed2 in the scope's d field.
        // Nothing is stored when s() returns null.
        RecomposeScopeImpl value = $composer.s();
        if (value != null) {
            value.d = new BackdropLambda(model, $changed2, 1);
        }
    }
}
