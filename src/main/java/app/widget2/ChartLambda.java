/*
 * Composable content that draws the app-usage chart as either a grid or a list, chosen by the last
 * constructor argument. Id 0, and any id other than 1 or 2, goes to UsageWidgets.UsageGrid; ids 1
 * and 2 go to UsageList. Every branch passes the same widget config, start time and palette.
 */
package app.widget2;

import app.data.SimpleTwoTonePalette;
import kotlin.Unit;

public final class ChartLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $id;
    public final AppUsageWidget $config;
    public final long $startTime;
    public final SimpleTwoTonePalette $style;

    public ChartLambda(AppUsageWidget appUsageWidget, long j, SimpleTwoTonePalette simpleTwoTonePalette, int i, int i2) {
        this.$id = i2;
        this.$config = appUsageWidget;
        this.$startTime = j;
        this.$style = simpleTwoTonePalette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        switch (this.$id) {
            case 0:
                // Flags come from the fixed value 521 rather than from the int passed to invoke,
                // so each branch is called the same way on every run.
                UsageWidgets.UsageGrid(this.$config, this.$startTime, this.$style, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(521));
                return Unit.INSTANCE;
            case 1:
                UsageWidgets.UsageList(this.$config, this.$startTime, this.$style, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(521));
                return Unit.INSTANCE;
            case 2:
                UsageWidgets.UsageList(this.$config, this.$startTime, this.$style, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(521));
                return Unit.INSTANCE;
            default:
                UsageWidgets.UsageGrid(this.$config, this.$startTime, this.$style, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(521));
                return Unit.INSTANCE;
        }
    }
}
