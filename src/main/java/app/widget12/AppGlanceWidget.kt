package app.widget12

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import app.widget13.WidgetRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Glance widget. It is laid out with [SizeMode.Exact].
 */
class AppGlanceWidget : GlanceAppWidget() {
    val exactSizeMode = SizeMode.Exact

    /**
     * Exact mode lets Glance compose the content for each size the host reports, not for a single
     * size.
     */
    override val sizeMode: SizeMode get() = exactSizeMode

    /**
     * Called when a widget instance is removed. After the default handling it runs
     * [WidgetCleanupJob] for the instance on the IO dispatcher.
     */
    override suspend fun onDelete(context: Context, id: GlanceId) {
        super.onDelete(context, id)
        // The default handling runs first, and the handler is moved to the IO dispatcher so its
        // work stays off the calling thread.
        withContext(Dispatchers.IO) { WidgetCleanupJob(context, id).run() }
    }

    /**
     * Provides the composable content for the widget instance [id].
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { WidgetRenderer.WidgetContent() }
    }
}
