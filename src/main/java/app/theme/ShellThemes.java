/*
 * Creates two composable lambdas once, at class load: plainStyle wraps BannerLayout.INSTANCE, and
 * accentStyle wraps a new WidgetAnimator(0). Each uses its own fixed integer key.
 */
package app.theme;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ShellThemes {
    public static final ComposableLambda plainStyle;
    public static final ComposableLambda accentStyle;

    static {
        BannerLayout bannerLayout = BannerLayout.INSTANCE;
        plainStyle = ComposableLambdaKt.composableLambdaInstance(-1180529088, false, bannerLayout);
        WidgetAnimator widgetAnimator = new WidgetAnimator(0);
        accentStyle = ComposableLambdaKt.composableLambdaInstance(-1083304742, false, widgetAnimator);
    }
}
