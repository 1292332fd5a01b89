/*
 * Measures children by passing the constraints, layout direction, a layout spec, the measurables
 * and a new map to the measurer, then sizes the layout from the packed long that comes back. The
 * fourth argument to layout is Compose's placement block, a WidgetActionLambda built from the same
 * measurer, measurables and map. kind only changes the tag given to that lambda.
 */
package app.widget;

import java.util.LinkedHashMap;

import java.util.List;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.MeasureScope;

public final class WidgetMeasurePolicy implements MeasurePolicy {
    public final int kind;
    public final MutableState state;
    public final J1.r_2 measurer;
    public final J1.l layoutSpec;
    public final MutableState scrollState;

    public WidgetMeasurePolicy(MutableState mutableState, J1.r_2 measurer, J1.l layoutSpec, MutableState mutableState2, int i) {
        this.kind = i;
        this.state = mutableState;
        this.measurer = measurer;
        this.layoutSpec = layoutSpec;
        this.scrollState = mutableState2;
    }

    @Override // MeasurePolicy
    public final MeasureResult measure_3p2s80s(MeasureScope measureScope, List list, long j) {
        switch (this.kind) {
            case 0:
                // A new map is created for each measure pass and handed to both the measurer and
                // the placement block, so the two steps of one pass share it and no pass reuses
                // data from another.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Reading state and scrollState inside measure, even though the values are
                // discarded, makes Compose measure again when either state changes.
                this.state.getValue();
                // For example, a packed value of 0x0000012C000000C8 produces a width of 300 and a
                // height of 200.
                long f = this.measurer.f(j, measureScope.getLayoutDirection(), this.layoutSpec, list, linkedHashMap);
                this.scrollState.getValue();
                // the packed size holds the width in the high 32 bits and the height in the low 32 bits
                return measureScope.layout((int) (f >> 32), (int) (4294967295L & f), nc.x_2.A, new WidgetActionLambda(this.measurer, list, linkedHashMap, 0));
            // Kinds 1 and 2 repeat the same steps and differ only in the tag passed to
            // WidgetActionLambda.
            case 1:
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                this.state.getValue();
                long f2 = this.measurer.f(j, measureScope.getLayoutDirection(), this.layoutSpec, list, linkedHashMap2);
                this.scrollState.getValue();
                return measureScope.layout((int) (f2 >> 32), (int) (4294967295L & f2), nc.x_2.A, new WidgetActionLambda(this.measurer, list, linkedHashMap2, 1));
            default:
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                this.state.getValue();
                long f3 = this.measurer.f(j, measureScope.getLayoutDirection(), this.layoutSpec, list, linkedHashMap3);
                this.scrollState.getValue();
                return measureScope.layout((int) (f3 >> 32), (int) (4294967295L & f3), nc.x_2.A, new WidgetActionLambda(this.measurer, list, linkedHashMap3, 2));
        }
    }
}
