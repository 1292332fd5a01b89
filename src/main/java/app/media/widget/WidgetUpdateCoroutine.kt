package app.media.widget

class WidgetUpdateCoroutine {
    suspend operator fun invoke(wrapper: MetadataWrapper?) {
        // Metadata for a package without an entry is dropped.
        if (wrapper == null) return


        val widget = WidgetMediaRegistry[wrapper.pkg] ?: return
        val pkg = widget.mediaController.packageName
        val newAudio = MediaWidgetManager2.updateMetadata(pkg, wrapper.metadata, widget)
        // No version bump when the new audio equals the old.
        WidgetMediaRegistry.updateWidget(pkg) { media ->
            // The volume may have changed while the metadata was read, so the entry's newest one stays.
            media.copy(audio = newAudio.copy(currentVolume = media.audio.currentVolume))
        }
    }
}
