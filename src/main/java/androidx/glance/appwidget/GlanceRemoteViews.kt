package androidx.glance.appwidget

import androidx.glance.GlanceId

/**
 * Stateless GlanceId shared by remote views content.
 */
val REMOTE_VIEWS_ID = object : GlanceId {}
