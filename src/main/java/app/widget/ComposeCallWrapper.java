/*
 * A recomposition callback that calls WidgetPreviewCard again with the values captured when it was
 * built: the editor, the available width and height in pixels, the widget data, the index and the
 * preview flag.
 */
package app.widget;

import app.presets.BaseWidgetEditor;

import app.widget7.WidgetData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeCallWrapper implements Function2 {
    public final BaseWidgetEditor editor;
    public final float availableWidthPx;
    public final float availableHeightPx;
    public final WidgetData data;
    public final Integer index;
    public final boolean previewMode;
    public final int changed;
    public final int defaults;

    public ComposeCallWrapper(BaseWidgetEditor editor, float availableWidthPx, float availableHeightPx, WidgetData data, Integer index, boolean previewMode, int changed, int defaults) {

        this.editor = editor;

        this.availableWidthPx = availableWidthPx;

        this.availableHeightPx = availableHeightPx;

        this.data = data;

        this.index = index;

        this.previewMode = previewMode;

        this.changed = changed;

        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        ((Number) obj2).intValue();

        // The incoming flag value is read and ignored in favour of the stored one. changed is ORed
        // with 1 before updateChangedFlags, so its low bit is always set (for example, 6 becomes
        // 7), and defaults is passed through unchanged.
        EditorScreenKt.WidgetPreviewCard(editor, availableWidthPx, availableHeightPx, data, index, previewMode, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);

        return Unit.INSTANCE;
    }
}
