package com.garrerex.host

import androidx.compose.ui.platform.AndroidUiDispatcher
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.util.ReflectionHelpers
import security.FakeAndroidKeyStore
import java.lang.reflect.Method
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Robolectric as this app's host: like Android, it creates the manifest's content providers (the
 * androidx.startup initializers among them) before the Application's onCreate.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        sandbox.robolectricClassLoader.loadClass(AppTestRunner::class.java.name)
            .getMethod("rescheduleComposeMainDispatcher").invoke(null)
        // Android's keystore, which the encrypted preference store needs as the app's content opens it
        sandbox.robolectricClassLoader.loadClass(FakeAndroidKeyStore::class.java.name).getMethod("install")
            .invoke(sandbox.robolectricClassLoader.loadClass(FakeAndroidKeyStore::class.java.name).getField("INSTANCE").get(null))
    }

    companion object {
        /**
         * Compose's main dispatcher lives as long as the process, while Robolectric empties the
         * main looper after each test. A dispatch that a test left queued there is lost, and the
         * dispatcher, which still counts it as scheduled, would never post again: Compose's
         * snapshot observer and every later composition would wait for good. Runs in the sandbox
         * at the start of each test lets the dispatcher post again, and posts what it holds.
         */
        @JvmStatic
        fun rescheduleComposeMainDispatcher() {
            val main = ReflectionHelpers.getStaticField<Lazy<CoroutineContext>>(AndroidUiDispatcher::class.java, "Main\$delegate")
            if (!main.isInitialized()) return
            val dispatcher = main.value[ContinuationInterceptor] as AndroidUiDispatcher
            ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
            ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
            dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
        }
    }
}
