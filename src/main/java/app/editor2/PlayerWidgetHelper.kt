package app.editor2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import app.media.widget.WidgetMedia
import app.media.widget.WidgetMediaRegistry
import app.media.widget.WidgetMediaMap
import app.media.widget.WidgetDefaults
import app.widget12.WidgetManager
import app.widget12.RendererRegistry
import app.widget.base.BaseWidget
import app.widget.empty.EmptyWidget
import app.balloon.LocalRendererContext
import app.widget12.audioIdMapper
import android.graphics.Bitmap
import app.audio.model.AudioItem
import java.util.ArrayList
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.ContentScale
import androidx.glance.layout.size
import java.util.regex.Pattern

/**
 * Exposes the player chosen for the widget being rendered to the Compose layer and
 * counts the player widgets placed on the default launcher.
 */
object PlayerWidgetHelper {

    /**
     * Falls back to the raw stored pkg when no registry entry resolves.
     */
    @Composable
    fun currentPackage(): String? =
        resolvePlayerState()?.pkg
            ?: playerContext().pkg

    @Composable
    fun resolvePlayerState(): WidgetMedia? {

        // A name such as "com.example.player" matches the pattern below, while one with spaces or
        // a leading digit does not.
        val pkg: String? = playerContext().pkg

        // A valid Java package name selects that player directly
        if (pkg != null &&
            Pattern.compile("^[a-zA-Z]+[a-zA-Z0-9_]*(\\.[a-zA-Z]+[a-zA-Z0-9_]*)*$").matcher(pkg).matches()
        ) {
            return WidgetMediaRegistry[pkg]
        }
        // Otherwise it takes the active or last player for currentPkg.
        return WidgetMediaMap.findActiveOrLast(playerContext().currentPkg)
    }

    @Composable
    fun playerContext(): PlayerContext =
        LocalRendererContext.current.getOrPut("playerContext") {
            PlayerContext()
        } as PlayerContext

    @Composable
    fun nowPlayingText(): String {
        val state = resolvePlayerState()
        val audio = state?.audio ?: WidgetDefaults.createDefaultMedia()
        val artist = audio.artist.orEmpty()
        val album = audio.album

        // For example, artist "A" and album "B" give "A - B", and with either one empty only the
        // other is shown.
        return when {
            artist.isEmpty() ->
                album.orEmpty()
            album.isNullOrEmpty() ->
                artist
            else ->
                "$artist - $album"
        }
    }

    /**
     * Whether the placed widgets can be seen; while not, the widgets draw a plain colour where
     * the cover goes instead of the artwork.
     */
    @Volatile
    var isWidgetVisible = true

    /** The cover of [audio] as a widget draws it: at most 512 px on its longer side. */
    fun getWidgetAlbumBitmap(audio: AudioItem, context: Context): Bitmap {
        val bitmap = audio.albumBitmap
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= 512) return bitmap
        return Bitmap.createScaledBitmap(bitmap, bitmap.width * 512 / longer, bitmap.height * 512 / longer, true)
    }

    /** The package of the player the widget shows, which its buttons act on. */
    @Composable
    fun currentPlayerId(): String? = resolvePlayerState()?.pkg

    /** The title of the track the widget shows. */
    @Composable
    fun currentSongName(): String =
        (resolvePlayerState()?.audio ?: WidgetDefaults.createDefaultMedia()).title

    /** The cover of [audio] filling [size], its corners rounded by [radius]. */
    @Composable
    fun RenderImageInBox(size: DpSize, radius: Dp, audio: AudioItem, context: Context) {
        Image(
            ImageProvider(getWidgetAlbumBitmap(audio, context)),
            null,
            GlanceModifier.size(size.width, size.height).cornerRadius(radius),
            ContentScale.Crop,
        )
    }

    @Composable
    fun setPlayerPackage(pkg: String) {
        playerContext().pkg = pkg
    }

    suspend fun countActiveWidgets(context: Context, u: ArrayList<Class<*>>): Int {
        // Keys of renderers holding a real widget, with EmptyWidget placeholders left out.
        val backgroundStates = RendererRegistry.renderersByIdx
            .filter { (_, widget) ->

                widget is BaseWidget &&
                        widget !is EmptyWidget
            }.keys

        val widgetIds =
            u.flatMap { clazz ->
            WidgetManager.getAppWidgetManager()
                .getAppWidgetIds(
                    ComponentName(
                        context,
                        clazz
                    )
                ).asList()
        }

        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
        }

        // This resolves the default home app.
        val resolveInfo = RendererRegistry.appContext.packageManager.resolveActivity(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        val launcherPackage = resolveInfo?.activityInfo?.packageName ?: ""

        // A widget counts only if its renderer is real, its id belongs to one of the given classes
        // and it sits on the default home app.
        return audioIdMapper().values
        .filter { i ->
            i.rendererId in backgroundStates
            && i.appWidgetId in widgetIds
            && launcherPackage == i.launcher
        }.size

    }
}
