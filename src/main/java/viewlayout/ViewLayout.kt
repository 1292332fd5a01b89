package viewlayout

import android.view.View

/** Measures the view to exactly [width] x [height] pixels and lays it out at the origin (app/ui/avatar Cover draws it to a bitmap next). */
fun View.measureAndLayout(width: Int, height: Int) {
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(0, 0, measuredWidth, measuredHeight)
}
