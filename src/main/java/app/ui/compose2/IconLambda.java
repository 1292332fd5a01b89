/*
 * Composable lambda that draws a page icon, then a clickable box that opens the player. It skips
 * when no input changed. The box's size is read from LocalSize, so it matches whatever size the
 * enclosing provider set, such as CardLambda's scaled size.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.ColorKt;

import app.editor2.WidgetUtils;

import app.util.Utils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class IconLambda implements Function2<Object, Object, Object> {
    public final int titleRes;
    public final boolean selected;

    public IconLambda(int titleRes, final boolean isSelected) {
        this.titleRes = titleRes;
        this.selected = isSelected;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = (int)o2;
        if (!composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Drawn before the box so the box sits over the icon.
        WidgetScreens.PageIcon(this.titleRes, 0, composer);
        // The overlay colour depends on selected: transparent when true, black at 0xA0 alpha
        // otherwise.
        androidx.glance.layout.BoxKt.Box(
                WidgetUtils.clickToOpenPlayer(WidgetScreens.background(
                        Utils.sizeToModifier(WidgetScreens.packed(composer.consume(androidx.glance.CompositionLocalsKt.getLocalSize()))),
                        this.selected ? ColorKt.Color(0) : ColorKt.Color(2684354560L)), composer),
                null, WidgetScreens.titleLambda, composer, 384, 2);
        return Unit.INSTANCE;
    }
}
