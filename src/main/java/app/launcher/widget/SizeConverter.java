/*
 * fromDp turns a long into a WidgetSize: two values taken from it by D1.h_2.e and D1.h_2.d each go
 * through CellSizeCalculator.dpToCells with the context.
 */
package app.launcher.widget;

import android.content.Context;

import app.layout.CellSizeCalculator;

public final class SizeConverter {
    public static WidgetSize fromDp(long size, Context context) {
        return new WidgetSize(CellSizeCalculator.dpToCells(D1.h_2.e(size), context), CellSizeCalculator.dpToCells(D1.h_2.d(size), context));
    }

    public final le.a_2 serializer() {
        return WidgetSizeSerializer.instance;
    }
}
