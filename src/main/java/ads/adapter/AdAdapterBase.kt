/*
 * Wraps a single backing object in the shared value field and gives it a role chosen by the
 * constructor. The roles are an item cache for measuring, a state holder, an ad request builder,
 * an action task, a fragment operation, a type, an enum class reference, annotations or a
 * measurement service. Each method casts value to the one type it needs, so a method succeeds only
 * when that type was stored and otherwise throws on the cast. The request-builder methods validate
 * and store content URLs, parameters and extras. readFrom and writeTo persist values as AES-GCM
 * encrypted JSON with the IV ahead of the ciphertext, and they report failures to Crashlytics.
 */
package ads.adapter

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.text.TextUtils
import android.view.View
import annotations.Annotated
import annotations.AnnotationSet
import cache.ItemCache
import checks.Checks
import Ic.ClassRef
import classinfo.ThrowableUtils
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.ce_2
import com.google.android.gms.internal.measurement.J1_2
import components.ComponentRegistry
import config.JsonProvider
import crashlytics.Crashlytics
import profileinstaller.FlagProvider
import fragment.Operation
import layout.AdRequest
import layout.ItemSource
import listener.AdListener
import logging.AdLog
import logs.LogConfig
import measurement.AdController
import app.ads4.DebugLogger
import app.ads4.MeasurementService2
import measurement.ServiceComponent
import node.AppHolder
import app.widget12.RendererRegistry
import request.ActionTask
import request.AdRequestBuilder
import app.option.Failure
import app.option.Success
import security.CryptoKey
import serial.ValueSerializer
import serializers.Serializers
import signals.AdSignalInfo
import size.AdSize
import state.ComposeUtils
import storage.Operable
import targeting.Targeting
import app.dispatch.TaskRunnable
import types.KotlinTypeBase
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

abstract class AdAdapterBase : Typed, Annotated, Operable, ServiceComponent {

    /**
     * Set by every constructor except the no-argument one, which leaves it null.
     */
    @JvmField
    var value: Any? = null

    // The kind selects which backing object this instance wraps.
    constructor(kind: Int) {
        // Kind 3 gives an ItemCache for getOrMeasure, 8 a state holding false, 9 an
        // AdRequestBuilder, and any other number an ActionTask built with this instance; for
        // example, kind 1 falls to the ActionTask branch.
        when (kind) {
            3 -> value = ItemCache()
            8 -> value = ComposeUtils.stateOf(false)
            9 -> {
                val builder = AdRequestBuilder()
                value = builder
                // Every builder starts with this one test device, and addExtrasBundle removes it
                // again when the bundle sets _emulatorLiveAds.
                builder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }
            else -> value = ActionTask(this)
        }
    }

    constructor(operation: Operation) {
        value = operation
    }

    constructor(type: KotlinTypeBase) {
        value = type
    }

    constructor(enumClass: ClassRef) {
        value = enumClass
    }

    constructor(annotations: AnnotationSet) {
        value = annotations
    }

    constructor(service: MeasurementService2?) {
        // The service must be present before it is stored, since refresh reads its controller.
        Checks.checkPresent(service)
        value = service
    }

    constructor()

    abstract fun getName(): String

    abstract fun currentValue(): Any?

    override fun getController(): AdController = throw NullPointerException()

    // Measured items are cached per index.
    open fun getOrMeasure(source: ItemSource, index: Int, constraints: Long): List<Any?> {
        // Returns the cached list for an index when there is one; otherwise it measures every item
        // at that index with the same constraints and caches the result. An empty list is cached
        // too, so a later call returns it without asking the source again. The cache is keyed by
        // index alone, so later calls with other constraints get the first list.
        val cache = value as ItemCache
        val cached = cache.get(index) as List<Any?>?
        if (cached != null) {
            return cached
        }
        val items = source.itemsAt(index)
        val size = items.size
        val measured = ArrayList<Any?>(size)
        for (i in 0 until size) {
            // Each item must be an AppHolder; otherwise the cast throws and nothing is cached for
            // this index.
            measured.add((items[i] as AppHolder).measure(constraints))
        }
        cache.set(index, measured)
        return measured
    }

    abstract fun initialValue(): Any?

    open fun isVisibilityUnchanged(): Boolean {
        // Maps the fragment's root view to a state number and compares it with the operation's
        // final state.
        val operation = value as Operation
        val view = operation.fragment.rootView
        val state: Int = if (view != null) {
            // A fully transparent view that is VISIBLE counts as 4, the same as INVISIBLE.
            if (view.alpha == 0.0f && view.visibility == View.VISIBLE) {
                4
            } else {
                when (val visibility = view.visibility) {
                    View.VISIBLE -> 2
                    View.INVISIBLE -> 4
                    View.GONE -> 3
                    else -> throw IllegalArgumentException(ResultUtils.concat(visibility, "Unknown visibility "))
                }
            }
        } else {
            // A fragment with no root view yet gives 0.
            0
        }
        val finalState = operation.finalState
        // Equal states match, and so does any pair where neither side is 2: a GONE view (3)
        // against final state 4 returns true, while a VISIBLE view (2) against 4 returns false.
        return state == finalState || state != 2 && finalState != 2
    }

    abstract fun self(): AdAdapterBase

    open fun setContentUrl(
        url: String,
    ) {
        Checks.checkNotNull(url, "Content URL must be non-null.")
        Checks.checkNotEmpty(url, "Content URL must be non-empty.")
        val length = url.length
        // URLs of up to 512 characters pass; a 513-character URL throws with both numbers in the
        // message.
        if (length > 512) {
            throw IllegalArgumentException(
                String.format("Content URL must not exceed %d in length.  Provided length was %d.", 512, url.length)
            )
        }
        (value as AdRequestBuilder).contentUrl = url
    }

    abstract fun setValue(
        value: Any?,
    )

    open fun setNeighboringContentUrls(
        urls: ArrayList<String>,
    ) {
        // The list is replaced rather than extended: input a, empty, b leaves a and b and logs one
        // warning.
        val neighbors = (value as AdRequestBuilder).neighboringContentUrls
        neighbors.clear()
        for (url in urls) {
            if (TextUtils.isEmpty(url)) {
                AdLog.warn("neighboring content URL should not be null or empty")
                continue
            }
            neighbors.add(url)
        }
    }

    abstract fun setTargeting(
        targeting: Targeting?,
    )

    abstract fun startLoading()

    abstract fun stopLoading()

    open fun getSignalInfo(): AdSignalInfo {
        return ce_2.a.d(value as ActionTask)
    }

    open fun refresh() {
        val controller = (value as MeasurementService2).controller
        // The controller must pass the initialization check before refresh is delegated to it.
        MeasurementService2.checkInitialized(controller)
        controller.refresh()
    }

    override fun getFlags(): FlagProvider = throw NullPointerException()

    override fun getContext(): Context = throw NullPointerException()

    override fun getAnnotations(): AnnotationSet = value as AnnotationSet

    override fun getType(): KotlinTypeBase = value as KotlinTypeBase

    override fun getAdSize(): AdSize = throw NullPointerException()

    override fun getLogger(): DebugLogger = throw NullPointerException()

    override suspend fun readFrom(
        input: InputStream,
    ): Any? =
        input.use { stream ->
            val result = try {
                // Reads the whole stream, decrypts it with the context's key and decodes the JSON
                // with the serializer for the wrapped class reference. Any failure along the way
                // yields defaultValue instead of throwing.
                val json = JsonProvider.json
                val serializer = Serializers.serializerFor(value as ClassRef) as ValueSerializer
                val bytes = b_2.z(stream)
                val cryptoKey = CryptoKey.forContext(RendererRegistry.context())
                // The first 12 bytes hold the GCM IV, the rest is the ciphertext.
                val iv = bytes.copyOfRange(0, 12)
                // For a 40-byte input the ciphertext is 28 bytes, of which the last 16 are the
                // 128-bit tag, leaving 12 bytes of plaintext.
                val encrypted = bytes.copyOfRange(12, bytes.size)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                val spec = GCMParameterSpec(128, iv)
                cipher.init(Cipher.DECRYPT_MODE, cryptoKey.key, spec)
                // doFinal verifies the tag, so altered data or data under another key throws here
                // and ends in the Failure branch.
                val decrypted = cipher.doFinal(encrypted)
                val text = String(decrypted)
                val logger = LogConfig.root
                // Decrypted text is logged only when LogConfig has at least one tree.
                if (LogConfig.trees.size != 0) {
                    logger.debug(text)
                }
                Success(json.decode(text, serializer))
            } catch (error: Throwable) {
                J1_2.b0(error)
                Failure(error)
            }
            // The stack trace is logged under the same condition before the default is returned.
            if (result is Failure) {
                val logger = LogConfig.root
                if (LogConfig.trees.size != 0) {
                    logger.debug(ThrowableUtils.stackTraceText(result.error))
                }
            }
            when (result) {
                is Success -> result.value
                is Failure -> defaultValue
            }
        }

    open fun setParameter(
        key: String,
        value: String,
    ) {
        // A comma only triggers a warning and the value is stored anyway; empty values are stored
        // without a warning.
        if (!TextUtils.isEmpty(value) && value.contains(",")) {
            AdLog.warn(
                "Value $value contains invalid character ',' (comma). The server will parse it as a list of comma-separated values."
            )
        }
        (this.value as AdRequestBuilder).parameters.putString(key, value)
    }

    override suspend fun writeTo(
        item: Any?,
        output: OutputStream,
    ) {
        val encrypted = try {
            // Encodes item as JSON with the serializer for the wrapped class reference, then
            // encrypts it. The cipher chooses its own IV because none is passed to init.
            val bytes = JsonProvider.json
                .encode(Serializers.serializerFor(value as ClassRef) as ValueSerializer, item)
                .toByteArray()
            val cryptoKey = CryptoKey.forContext(RendererRegistry.context())
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, cryptoKey.key)
            // readFrom later takes the first 12 bytes of the stored data as the IV.
            val iv = cipher.iv
            val sealed = cipher.doFinal(bytes)
            // The IV is stored in front of the ciphertext.
            Success(iv + sealed)
        } catch (error: Throwable) {
            ResultUtils.failure(error, error)
        }
        if (encrypted is Failure) {
            val error = encrypted.error
            // Encryption failures are handed to the Crashlytics core's common worker; if the
            // component is not registered, this throws NullPointerException instead.
            val crashlytics = ComponentRegistry.getInstance().get(Crashlytics::class.java) as Crashlytics?
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
            val core = crashlytics.core
            core.workers.common.submit(TaskRunnable(core, error))
        }
        val data = encrypted.unwrap() as ByteArray
        val written = try {
            // use closes the output stream whether or not the write succeeds.
            output.use {
                it.write(data)
            }
            Success(Unit)
        } catch (error: Throwable) {
            ResultUtils.failure(error, error)
        }
        if (written is Failure) {
            val error = written.error
            val crashlytics = ComponentRegistry.getInstance().get(Crashlytics::class.java) as Crashlytics?
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
            val core = crashlytics.core
            core.workers.common.submit(TaskRunnable(core, error))
            // A write failure is rethrown after being reported, while an encryption failure is
            // only reported.
            throw error as Throwable
        }
    }

    open fun addExtrasBundle(
        bundle: Bundle,
    ): AdAdapterBase {
        val builder = value as AdRequestBuilder
        val name = AdMobAdapter::class.java.name
        // Extras are keyed by the AdMobAdapter class name, so a second call replaces the earlier
        // bundle.
        builder.extras.putBundle(name, bundle)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
            builder.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
        // Returns self() so that calls can be chained.
        return self()
    }

    abstract fun setListener(
        listener: AdListener?,
    )

    abstract fun createAdRequest(
        index: Int,
        lane: Int,
        span: Int,
        constraints: Long,
    ): AdRequest
}
