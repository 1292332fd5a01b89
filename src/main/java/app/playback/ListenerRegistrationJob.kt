/*
 * Adds the view model's app listener to MediaWidgetManager's metadata list.
 */
package app.playback

import app.media.widget.MediaWidgetManager

suspend fun ListenerRegistrationJob(owner: AppUsageViewModel) {
    MediaWidgetManager.metadataList.add(owner.appListener)
}
