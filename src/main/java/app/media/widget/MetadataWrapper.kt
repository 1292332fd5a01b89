/*
 * Pairs compat metadata with its source package and a per-publish id.
 */
package app.media.widget

import android.support.v4.media.MediaMetadataCompat

data class MetadataWrapper(
    val id: Int,
    val pkg: String,
    val metadata: MediaMetadataCompat
)
