package layouts

import com.garrerex.R

/**
 * The progress widget's sample layouts (app/widget6 ContextLambdas kind 0 picks one by its progress id, or one at random),
 * declared nowhere: the recovered code holds none of them, so the list holds the one plain sample layout.
 */
object WidgetLayouts {
    val layoutIds: List<Int> = listOf(R.layout.widget_progress_sample)
}
