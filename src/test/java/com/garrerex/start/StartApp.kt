package com.garrerex.start

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import app.media.widget.WidgetMediaRegistry
import com.garrerex.notification.NotificationService
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.launcher.widget.DefaultConfig
import app.launcher.widget.LauncherWidget
import app.launcher.widget.WidgetSize
import app.main.ComposeContentLambda
import app.main.StateViewModel
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget7.WidgetData
import app.widget7.readDataVersion
import bc.PhotoTry
import photo.model.SimplePhotoList
import citysearch.CitySearchServer
import frameserver.FrameServer
import com.garrerex.host.AppTestRunner
import com.garrerex.host.click
import com.garrerex.host.showContent
import data.LauncherWidgetRepository
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.widget2.UsageTry
import app.deviceinfo.DeviceTry
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * The README's start command: Robolectric starts the app as Android does (the manifest's
 * providers, then the Application), then the activity that `start.activity` names, MainActivity by
 * default (with the intent action and data of `start.action`, MAIN by default, and `start.data`), lets the main looper settle, writes
 * a PNG of each window under target/start and prints the text on screen and what the app started.
 * With `start.widget` (a receiver's size, "4x2") it first places that widget as the launcher does
 * (see [placeWidget]), and the activity's intent carries the widget's id.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @OptIn(KoinInternalApi::class)
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the world clock's city search asks this stand-in (stubs/citysearch)
        CitySearchServer.start()
        // the photo tab's frames come from this stand-in (stubs/frameserver), the images of -Dframes.dir
        FrameServer.start()
        println("application: ${app.javaClass.name}")
        println("city search: ${CitySearchServer.HOST} at ${System.getProperty("citysearch.started")}")
        println("frames: ${FrameServer.HOST} at ${System.getProperty("frameserver.started")}, images of ${System.getProperty("frames.dir")}")
        println("koin: " + (GlobalContext.getOrNull()?.let { koin ->
            "started with " + koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        } ?: "not started"))
        println("renderers: ${RendererRegistry.renderersByIdx.keys.sorted()}")
        val work = runCatching { WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateWidgetWorker").get() }
        println("scheduled work: " + work.fold({ list -> list.map { "UpdateWidgetWorker ${it.state}" } }, { "none (${it.message})" }))

        // the usage widget's try: two apps' usage through the shadows, usage access granted unless start.usageAccess=denied
        UsageTry.seed(app, System.getProperty("start.usageAccess") != "denied")
        // the device-info widgets' try: battery, memory and storage figures through the shadows
        DeviceTry.seed(app)
        val out = File("target/start").apply { mkdirs() }
        System.getProperty("start.session")?.takeIf { it.isNotBlank() }?.let { startSession(app, it) }
        // `start.volume` (a step of the music stream, 0-15): the user sets the volume, which the system broadcasts
        System.getProperty("start.volume")?.takeIf { it.isNotBlank() }?.let {
            app.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_MUSIC, it.toInt(), 0)
            app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val widget = System.getProperty("start.widget")?.takeIf { it.isNotBlank() }?.let { placeWidget(app, it, out) }

        val activityName = System.getProperty("start.activity")?.takeIf { it.isNotBlank() } ?: "com.garrerex.MainActivity"
        val intent = Intent(app, Class.forName(activityName))
        widget?.let { intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, it) }
        intent.action = System.getProperty("start.action")?.takeIf { it.isNotBlank() } ?: Intent.ACTION_MAIN
        System.getProperty("start.data")?.takeIf { it.isNotBlank() }?.let { intent.data = Uri.parse(it) }
        val content = System.getProperty("start.content")?.takeIf { it.isNotBlank() }
        if (content != null) {
            // What MainActivity's root shows once its gates pass (as MainContentTest composes it),
            // for an intent with that action, in a plain activity of the test tree; the gates stay
            // in force in MainActivity itself
            intent.action = content
            val stateViewModel = StateViewModel().apply { stateFlow.value = intent }
            val lambda = ComposeContentLambda(lazyOf(stateViewModel), 1)
            showContent(intent) { lambda(currentComposer, 0) }
            // what the content loads off the main thread (an editor's widget and preview) arrives
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(activityName) as Class<Activity>, intent).setup()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // start.tap: a tap at that point of the first window, "<x>,<y>" in dp (a colour picker's swatch grid)
        System.getProperty("start.tap")?.takeIf { it.isNotBlank() }?.let { point ->
            val root = windows().first()
            val (x, y) = point.split(',').map { it.trim().toFloat() * root.resources.displayMetrics.density }
            val time = android.os.SystemClock.uptimeMillis()
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            println("tap $point: done")
        }
        // start.click: a click on the first node showing that text or description (a tab, an action)
        System.getProperty("start.click")?.takeIf { it.isNotBlank() }?.let { label ->
            println("click $label: " + if (windows().any { click(it, label) }) "done" else "nothing to click")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // and what the click set off the main thread (a paywall's restore) arrives
            repeat(10) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            // the placed widget as the click left it (an editor's Apply redraws it)
            widget?.let { drawWidget(app, System.getProperty("start.widget")!!, it, out, "-after") }
        }

        windows().forEachIndexed { index, view ->
            val file = File(out, "window-$index.png")
            draw(view, file)
            println("window $index: ${file.path}")
            texts(view).forEach { println("  text: $it") }
        }
    }

    /**
     * Places the receiver of [size] ("4x2", columns x rows, drawn at 70 dp a cell less 30 dp as its
     * provider XML asks) as widget 1: Robolectric's AppWidgetManager binds it, the widget database
     * holds the row that `start.renderer` (a renderer id) and `start.rendererData` (its data as
     * JSON, else the renderer's default data) name, if any, and the receiver gets the update that a
     * launcher sends. Once Glance has drawn it, the RemoteViews that the launcher shows go to
     * widget-<size>.png in [out], and its texts and stored row are printed. Returns the widget's id.
     */
    private fun placeWidget(app: Application, size: String, out: File): Int {
        val (columns, rows) = size.lowercase().split("x").map(String::toInt)
        val dp = DpSize((70 * columns - 30).dp, (70 * rows - 30).dp)
        val manager = AppWidgetManager.getInstance(app)
        val shadow = shadowOf(manager)
        val provider = ComponentName(app, "com.garrerex.appwidget.AppWidget$columns" + "x" + rows)
        val id = 1
        PlacedWidgets.bind(manager, provider, id, dp)
        System.getProperty("start.renderer")?.takeIf { it.isNotBlank() }?.let { rendererId ->
            val renderer = RendererRegistry.getRenderer(rendererId)
            var data = System.getProperty("start.rendererData")?.takeIf { it.isNotBlank() }
                ?: renderer?.let { it.encodeData(it.getDefaultData()) }
            // start.pick: the photo picker answers with this image file, which the photo widget's pick crops on the crop screen at its list's ratio
            System.getProperty("start.pick")?.takeIf { it.isNotBlank() && renderer != null && data != null }?.let { image ->
                @Suppress("UNCHECKED_CAST")
                val list = (renderer!!.converter as (String, Long) -> WidgetData)(data!!, 0L) as SimplePhotoList
                // start.crop: what to click on the crop screen before Done ("Rotate right 90°" ...), comma-separated; crop.png shows it
                val clicks = System.getProperty("start.crop")?.split(",")?.map(String::trim)?.filter(String::isNotEmpty).orEmpty()
                data = renderer.encodeData(PhotoTry.pick(app, list, File(image), clicks) { draw(it.window.decorView, File(out, "crop.png")) })
            }
            val now = System.currentTimeMillis()
            runBlocking {
                LauncherWidgetRepository.update(LauncherWidget(id, rendererId, data, now, now, "start$id",
                    WidgetSize.from(dp, app), DefaultConfig.defaultLocation, DefaultConfig.defaultLocation,
                    renderer?.getDefaultData()?.readDataVersion() ?: 0))
            }
        }
        // Robolectric's clock, which the framework's views (a TextClock) read, starts in 1970: a device's shows today
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // Glance composes the widget in a session on WorkManager and hands it to the main looper;
        // once something is shown, a little longer lets a later pass (the content after a loading
        // layout) arrive too
        var shown: Long? = null
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && (shown == null || System.currentTimeMillis() - shown < 2_000)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (shown == null && shadow.getViewFor(id) != null) shown = System.currentTimeMillis()
            Thread.sleep(20)
        }
        drawWidget(app, size, id, out, "")
        return id
    }

    /** Writes widget [id] of [size] as the launcher shows it now to widget-<size><suffix>.png in [out], and prints its texts and row. */
    private fun drawWidget(app: Application, size: String, id: Int, out: File, suffix: String) {
        val (columns, rows) = size.lowercase().split("x").map(String::toInt)
        val dp = DpSize((70 * columns - 30).dp, (70 * rows - 30).dp)
        val provider = ComponentName(app, "com.garrerex.appwidget.AppWidget$columns" + "x" + rows)
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val view = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id)
        if (view == null) {
            println("widget $size: nothing shown")
            return
        }
        val density = app.resources.displayMetrics.density
        val width = (dp.width.value * density).toInt()
        val height = (dp.height.value * density).toInt()
        // in a window, as the launcher shows it: a TextClock sets its time once attached
        val windowManager = app.getSystemService(WindowManager::class.java)!!
        windowManager.addView(view, WindowManager.LayoutParams(width, height))
        shadowOf(Looper.getMainLooper()).idle()
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        val file = File(out, "widget-$size$suffix.png")
        draw(view, file)
        windowManager.removeView(view)
        println("widget $size (${provider.shortClassName}, id $id, ${dp.width.value.toInt()} x ${dp.height.value.toInt()} dp): ${file.path}")
        texts(view).forEach { println("  text: $it") }
        println("  record: " + runBlocking { LauncherWidgetRepository.findByAppWidgetId(id) })
    }

    /**
     * `start.session` ("title|artist", a player's package after a second bar if wanted): a player's
     * media session plays that track, and the user has granted the app's notification listener
     * access; the listener then starts as Android starts it, and the app follows the session
     * through its own code. Waits until the app's entry for the session holds the title.
     */
    private fun startSession(app: Application, spec: String) {
        val parts = spec.split("|")
        val title = parts[0]
        val artist = parts.getOrElse(1) { "" }
        val pkg = parts.getOrElse(2) { "com.example.player" }
        val controller = MediaController(app, MediaSession(app, pkg).sessionToken)
        shadowOf(controller).setPackageName(pkg)
        shadowOf(controller).setMetadata(
            MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, artist).build()
        )
        shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build())
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(controller)
        shadowOf(app.getSystemService(NotificationManager::class.java))
            .setNotificationListenerAccessGranted(ComponentName(app, NotificationService::class.java), true)
        Robolectric.buildService(NotificationService::class.java).create()
        val end = System.currentTimeMillis() + 10_000
        while (WidgetMediaRegistry[pkg]?.audio?.name != title && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        println("session: $pkg plays \"$title\" by \"$artist\"; the app follows: ${WidgetMediaRegistry[pkg]?.audio?.let { "${it.name} / ${it.artist}" }}")
    }

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = ReflectionHelpers.callInstanceMethod<Array<String>>(global, "getViewRootNames")
        return names.map { ReflectionHelpers.callInstanceMethod<View>(global, "getRootView", ReflectionHelpers.ClassParameter.from(String::class.java, it)) }
    }

    private fun draw(view: View, file: File) {
        val width = view.width.coerceAtLeast(1)
        val height = view.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun semanticTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { semanticTexts(it) }

    private fun texts(view: View): List<String> = when {
        view is RootForTest -> semanticTexts(view.semanticsOwner.rootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
