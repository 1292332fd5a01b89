package com.garrerex.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.widget12.RendererRegistry
import com.garrerex.host.AppTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * The README's start command: Robolectric starts the app as Android does (the manifest's
 * providers, then the Application), then the activity that `start.activity` names, MainActivity by
 * default (with the intent action and data of `start.action`, MAIN by default, and `start.data`), lets the main looper settle, writes
 * a PNG of each window under target/start and prints the text on screen and what the app started.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @OptIn(KoinInternalApi::class)
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("application: ${app.javaClass.name}")
        println("koin: " + (GlobalContext.getOrNull()?.let { koin ->
            "started with " + koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        } ?: "not started"))
        println("renderers: ${RendererRegistry.renderersByIdx.keys.sorted()}")
        val work = runCatching { WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateWidgetWorker").get() }
        println("scheduled work: " + work.fold({ list -> list.map { "UpdateWidgetWorker ${it.state}" } }, { "none (${it.message})" }))

        val activityName = System.getProperty("start.activity")?.takeIf { it.isNotBlank() } ?: "com.garrerex.MainActivity"
        val intent = Intent(app, Class.forName(activityName))
        intent.action = System.getProperty("start.action")?.takeIf { it.isNotBlank() } ?: Intent.ACTION_MAIN
        System.getProperty("start.data")?.takeIf { it.isNotBlank() }?.let { intent.data = Uri.parse(it) }
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(activityName) as Class<Activity>, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val out = File("target/start").apply { mkdirs() }
        windows().forEachIndexed { index, view ->
            val file = File(out, "window-$index.png")
            draw(view, file)
            println("window $index: ${file.path}")
            texts(view).forEach { println("  text: $it") }
        }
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
