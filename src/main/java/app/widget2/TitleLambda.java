/*
 * Composable content that draws one package icon for the app-usage widget from the captured size,
 * long values, palette and pair.
 */
package app.widget2;

import app.data.SimpleTwoTonePalette;
import kotlin.Unit;

public final class TitleLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final float $cr;
    public final long $msg;
    public final SimpleTwoTonePalette $shapes;
    public final long $user;
    public final kotlin.Pair $shadows;

    public TitleLambda(float f, long j, SimpleTwoTonePalette simpleTwoTonePalette, long j2, kotlin.Pair pair) {
        this.$cr = f;
        this.$msg = j;
        this.$shapes = simpleTwoTonePalette;
        this.$user = j2;
        this.$shadows = pair;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composerImpl = composer;
        // The icon is drawn only when the flags and composer call for the group to run. When the
        // low two flag bits are 2 and skipping is allowed, skipToGroupEnd is called instead and
        // nothing is drawn.
        if (composerImpl.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            // The widget argument is always AppUsageWidget.DEFAULT. $msg goes through widthOf
            // first, and the flags are the fixed value 4104.
            UsageWidgets.PackageIcon(AppUsageWidget.DEFAULT, this.$cr, UsageCalls.widthOf(this.$msg), this.$shapes, this.$user, this.$shadows, composerImpl, 4104);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
