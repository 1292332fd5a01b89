/*
 * Top-level helpers for the UI layer, mixing small pure utilities with composable functions
 * written directly against a UiComposerImpl. InteropViewHost, AsyncImageContent, LayoutContainer
 * and AnimatedOffsetBox all follow one sequence: fold per-parameter change flags into a dirty
 * mask, skip when the mask shows nothing changed, read remembered slots in a fixed order, emit or
 * reuse one layout node, and register a restart block that replays the call. AsyncImageWithState
 * only forwards to AsyncImageContent, and labelForMode only opens a replace group around a string
 * lookup. The remaining functions unpack Long-packed geometry into Bounds, edit flat key/value
 * arrays, build font variation strings, guard JSON serializers, map names to TLS versions, and
 * locate binary classes or descriptors for declarations.
 */
package app.ui.helpers

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.view.translation.ViewTranslationResponse
import android.widget.FrameLayout
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import annotations.AnnotationSet
import asyncimage.AsyncImageArgs
import asyncimage.AsyncImageElement
import asyncimage.AsyncImageMeasurePolicy
import asyncimage.AsyncImageSupport
import binaryclasses.BinaryClass
import builtins.FunctionClass
import builtins.InvokeFunctionDescriptor
import callables.Subject
import checks.Rule
import classlookup.ClassLookup
import com.google.android.gms.internal.measurement.z1
import com.google.android.gms.internal.play_billing.h0_2
import composables.ComposableBlock
import composehelpers.KeyHashHelper
import containers.ClassMemberContainer
import containers.MemberContainer
import containers.PackageMemberContainer
import contentcapture.TranslationHost
import contentcapture.TranslationValues
import core.ResourceEntry
import core.ResultFailure
import descriptorimpl.ValueParameterImpl
import descriptors.ModalityKind
import descriptors.SourceOrigin
import descriptors.VisibilityKinds
import flows.StateFlows
import flows.ValueFlow
import fontformat.VariationSettingFormatter
import fonts.FontWeightAdjustment
import foundationlayout.BoxPolicies
import foundationlayout.OffsetModifiers
import geometry.Bounds
import grouphelpers.GroupEnds
import hosteffects.SizeSyncEffect
import hosteffects.ViewHostEffect
import imageloader.AsyncImageRestarter
import imageloader.ImageLoaderLocals
import imageloader.ImageLoaderRef
import imageloader.PainterDefaults
import imagerequest.LoadRequest
import imagerequest.LoadRequestBuilder
import imagestate.ImageStateHolder
import interop.ViewInterop
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import jvmsources.BinarySourceElement
import jvmsources.PackagePartSource
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import layout.ContentScaling
import layout.ContentScalings
import layout.MeasureRule
import layoutcore.EmptyLayoutPolicy
import layoutcore.LayoutRestarter
import metadata.MetadataVersionInfo
import names.IdentifierName
import names.QualifiedClassId
import names.QualifiedName
import navigation.DestinationLambdas
import navigation.RouteDestination
import navroutes.RouteHashing
import offsetanim.OffsetAnimationEffect
import offsetanim.OffsetBoxRestarter
import okhttp3.TlsVersion
import platform.DensityLookup
import protokinds.ProtoClassKind
import resources.StringResources
import restarts.HostRestarter
import routeserial.RouteSerializers
import runtime.ComposeRuntime
import runtime.RememberSentinel
import runtime.StateHolder
import runtime.UiComposer
import runtime.UiComposerImpl
import semantics.AccessibilityAction
import semantics.NodeWithBounds
import semantics.SemanticsActions
import sizelambdas.SizeLambdas
import text.PaintCache
import text.VariationSettings
import textjoin.SettingsJoiner
import textmodel.AnnotatedText
import types.Variance
import uicore.Alignments
import uicore.ModifierSupport
import uinode.NodeSetters
import units.FixedDensity
import units.PixelSize
import updatelambdas.ViewUpdateLambdas
import vectors.VectorGraphic
import viewlambdas.ViewFactoryLambdas
import widgetcontext.RenderContext
import widgetui.ActionElement
import widgetui.ActionOptions
import widgetui.ValueElement
import widgetui.WidgetAction
import widgetui.WidgetModifier
import widgetvalues.FixedValue
import workmodel.GenerationalWorkId
import workmodel.WorkSpecRecord

/**
 * Mutable top-level nullable slot, shared by every caller in the process; it starts null and
 * nothing here guards concurrent writes.
 */
public var sharedFontLoader: VectorGraphic? = null
public var sharedFontCache: VectorGraphic? = null

/**
 * Writes the trace into a string rather than a stream, in the same form printStackTrace produces,
 * including any causes.
 */
public fun Throwable.stackTraceToString(): String {
    val sw = StringWriter()
    printStackTrace(PrintWriter(sw))
    return sw.toString()
}

/**
 * The match compares hashes only: the serializer found for the class is hashed by RouteHashing and
 * tested against this destination's routeInfo.id.
 */
public fun RouteDestination.matchesRoute(route: KClass<*>): Boolean =
    RouteHashing.hashOf(RouteSerializers.serializerFor(route)) == routeInfo.id

/**
 * Reads the five-bit field that starts at bit shift, giving 0..31. For example, value 108 with
 * shift 2 gives 108 shr 2 = 27, and 27 and 0x1F = 27.
 */
public fun extractBitField(value: Int, shift: Int): Int = value shr shift and 0x1F

/**
 * Null means the subject passed; otherwise the rule's own description becomes the failure text.
 */
public fun describeFailure(rule: Rule, subject: Subject): String? = if (rule.accepts(subject)) null else rule.description

/**
 * Builds a 300 ms entry animation. The fade waits for the first 35 percent, so with 300 ms the
 * delay is 105 and the fade lasts 195, ending at 300 together with the scale. Entering content
 * grows from 0.8; otherwise it shrinks from 1.1.
 */
public fun createEnterSpec(enter: Boolean): EnterTransition {
    val durationMillis = 300
    val delayMillis = (durationMillis * 0.35f).toInt()
    return fadeIn(
        animationSpec = TweenSpec(
            durationMillis = durationMillis - delayMillis,
            delay = delayMillis,
            easing = LinearOutSlowInEasing,
        ),
        initialAlpha = 0.0f,
    ) + scaleIn(
        animationSpec = tween(
            durationMillis = durationMillis,
            delayMillis = 0,
            easing = FastOutSlowInEasing,
        ),
        initialScale = if (enter) 0.8f else 1.1f,
    )
}

/**
 * Counterpart of createEnterSpec. The fade takes only the first 105 ms (35 percent of 300) and
 * finishes before the 300 ms scale ends. With enter true, outgoing content grows to 1.1, otherwise
 * it shrinks to 0.8, the opposite of the incoming scale for the same flag.
 */
public fun createExitSpec(enter: Boolean): ExitTransition {
    val durationMillis = 300
    return fadeOut(
        animationSpec = TweenSpec(
            durationMillis = (durationMillis * 0.35f).toInt(),
            delay = 0,
            easing = FastOutLinearInEasing,
        ),
        targetAlpha = 0.0f,
    ) + scaleOut(
        animationSpec = tween(
            durationMillis = durationMillis,
            delayMillis = 0,
            easing = FastOutSlowInEasing,
        ),
        targetScale = if (enter) 1.1f else 0.8f,
    )
}

/**
 * Derives a typeface with the given variation axes by applying them to a per-thread Paint and
 * reading back its typeface. A null typeface yields null, and empty settings return the typeface
 * unchanged.
 */
public fun applyFontVariation(typeface: Typeface?, fontVariation: VariationSettings, context: Context): Typeface? {
    if (typeface == null) return null
    val settings = fontVariation.settings
    if (settings.isEmpty()) return typeface

    // Each thread reuses its own Paint from PaintCache; the first call on a thread creates it and
    // stores it there.
    val paint = PaintCache.threadPaint.get() ?: Paint().also {
        PaintCache.threadPaint.set(it)
    }

    // Reset the cached paint's variation settings before applying the new typeface.
    paint.setFontVariationSettings(null as String?)

    // The typeface has to be on the paint before the variation string is applied, because the
    // settings act on the paint's current typeface.
    paint.setTypeface(typeface)

    val density = DensityLookup.densityOf(context)
    // A nonzero weight adjustment switches to the hand-built string below; zero uses
    // SettingsJoiner with the density-aware formatter, and density matters only in that branch.
    val overrideWeight = FontWeightAdjustment.of(context)

    val settingsStr = if (overrideWeight != 0) {
        var hasWght = false
        val builder = buildString {
            settings.forEachIndexed { index, entry ->
                val value = if (entry.axisName == "wght") {
                    // Existing wght entries are shifted by the adjustment and clamped to 1..1000.
                    // For example, 400 with +300 becomes 700.0, and 900 with +300 clamps to
                    // 1000.0.
                    hasWght = true
                    (entry.value + overrideWeight).coerceIn(1f, 1000f)
                } else entry.value
                // Entries are separated by commas, giving strings such as 'wght' 700.0,'wdth'
                // 100.0.
                append(if (index == 0) "" else ",")
                append("'${entry.axisName}' $value")
            }
            // When no wght axis was given, one is appended at 400 plus the adjustment, clamped the
            // same way. An adjustment of -500 gives 1.0 and +300 gives 700.0.
            if (!hasWght) {
                val weightValue = (overrideWeight + 400f).coerceIn(1f, 1000f)
                append(if (settings.isNotEmpty()) "," else "")
                append("'wght' $weightValue")
            }
        }
        builder
    } else {
        SettingsJoiner.join(settings, transform = VariationSettingFormatter(density))
    }

    // The joined string makes the paint hold a typeface specific to these variations, and that
    // typeface is what the caller receives.
    paint.setFontVariationSettings(settingsStr)

    return paint.typeface
}

/**
 * Forces the view to exactly width by height pixels and then places it at its parent's origin;
 * measure has to come before layout.
 */
public fun View.measureAndLayout(width: Int, height: Int) {
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
    layout(0, 0, width, height)
}

/**
 * Rethrows the exception held by a ResultFailure; any other value, including null, passes without
 * effect.
 */
public fun throwIfFailure(value: Any?) {
    if (value is ResultFailure) throw value.exception
}

/**
 * Only URIs with the file scheme are accepted. Any other scheme, or a null path, throws
 * IllegalArgumentException naming the URI.
 */
public fun uriToFile(uri: Uri): File {
    require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
    return File(requireNotNull(uri.path) { "Uri path is null: $uri" })
}

/**
 * Renders each byte as printable ASCII, as a C-style escape for control and quote characters, or
 * as a three-digit octal escape. The index range and each byte come from bytes.e() and bytes.b(i),
 * and bytes.e() also sizes the builder.
 */
public fun escapeByteString(bytes: h0_2): String = buildString(bytes.e()) {
    for (i in 0 until bytes.e()) {
        val b = bytes.b(i)
        when (b) {
            '\n'.code.toByte() -> append("\\n")
            '\r'.code.toByte() -> append("\\r")
            '\t'.code.toByte() -> append("\\t")
            '\\'.code.toByte() -> append("\\\\")
            '\"'.code.toByte() -> append("\\\"")
            '\''.code.toByte() -> append("\\\'")
            7.toByte() -> append("\\a")
            '\b'.code.toByte() -> append("\\b")
            12.toByte() -> append("\\f")
            11.toByte() -> append("\\v")
            else -> if (b.toInt() < 32 || b.toInt() > 126) {
                // Non-printable bytes are written as three octal digits.
                append('\\')
                // Bytes are signed, so 0xFF arrives as -1. Using ushr and then masking the first
                // digit with 0x3 keeps it within 0..3, which gives backslash 377 for -1 and
                // backslash 033 for 27.
                append('0' + (b.toInt() ushr 6 and 0x3))
                append('0' + (b.toInt() ushr 3 and 0x7))
                append('0' + (b.toInt() and 0x7))
            } else {
                // Bytes 32..126 are copied through as their ASCII character.
                append(b.toInt().toChar())
            }
        }
    }
}

/**
 * Hosts an Android view inside the composition. It remembers the hosted view, its size and a
 * version flow, runs a setup effect and a size-sync effect, and hands factory and update lambdas
 * to ViewInterop.hostView. The remembered slots are read in the same order on every run, so
 * adding, removing or reordering a rememberedValue call shifts every later slot.
 */
public fun InteropViewHost(
    entry: ResourceEntry,
    modifier: Modifier,
    visible: Boolean,
    factory: Function2<*, *, *>,
    composer: UiComposer,
    changed: Int,
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(-259602293)
    // dirty packs change flags for each parameter. When the caller left entry's bits empty, the
    // composer is asked, and 4 (changed) or 2 (unchanged) is merged in; modifier, visible and
    // factory are handled the same way in their own bit ranges.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(entry)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedBoolean(visible)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(factory)) 2048 else 1024)
    }
    // The body runs unless bit 0 is clear and every tracked slot holds its unchanged flag, which
    // is the pattern 0x492 under the mask 0x493. When it is skipped, skipToGroupEnd keeps the
    // previous output.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val empty = RememberSentinel.EMPTY
        // Holds the hosted view once one exists; it starts as null.
        var viewSlot = composerImpl.rememberedValue()
        if (viewSlot === empty) {
            viewSlot = ComposeRuntime.mutableStateOf(null)
            composerImpl.updateRememberedValue(viewSlot)
        }
        val viewState = viewSlot as StateHolder
        val context = composerImpl.consume(LocalContext) as Context
        var sizeSlot = composerImpl.rememberedValue()
        if (sizeSlot === empty) {
            // The size starts at PixelSize(0L) and is shared with the SizeLambdas modifier and
            // with both effects.
            sizeSlot = ComposeRuntime.mutableStateOf(PixelSize(0L))
            composerImpl.updateRememberedValue(sizeSlot)
        }
        val panoSizeState = sizeSlot as StateHolder
        var flowSlot = composerImpl.rememberedValue()
        if (flowSlot === empty) {
            // Version counter starting at Int.MIN_VALUE, shared by the setup and size-sync
            // effects.
            flowSlot = StateFlows.create(Int.MIN_VALUE)
            composerImpl.updateRememberedValue(flowSlot)
        }
        val versionFlow = flowSlot as ValueFlow
        // factory reaches the setup effect through this latch rather than directly.
        val latch = ComposeRuntime.rememberUpdatedState(factory, composerImpl)
        val setupChanged = composerImpl.changedInstance(versionFlow) or composerImpl.changed(latch) or
            // (dirty and 0x380) == 256 means visible was reported as changed, so a new visible
            // value rebuilds the setup effect, just as a new flow, latch or context does.
            composerImpl.changedInstance(context) or ((dirty and 0x380) == 256)
        var setupSlot = composerImpl.rememberedValue()
        if (setupChanged || setupSlot === empty) {
            val setup = ViewHostEffect(versionFlow, context, panoSizeState, latch, visible, viewState, null)
            composerImpl.updateRememberedValue(setup)
            setupSlot = setup
        }
        // The launch key is the constant true, so the key does not vary between runs; only the
        // remembered setup object passed with it can differ.
        ComposeRuntime.launchedEffect(setupSlot as Function2<*, *, *>, true, composerImpl)
        val size = panoSizeState.value
        val flowChanged = composerImpl.changedInstance(versionFlow)
        var syncSlot = composerImpl.rememberedValue()
        if (flowChanged || syncSlot === empty) {
            syncSlot = SizeSyncEffect(panoSizeState, versionFlow, null)
            composerImpl.updateRememberedValue(syncSlot)
        }
        // The size-sync launch is keyed on entry and on the size value read just above.
        ComposeRuntime.launchedEffectWithKeys(entry, size, syncSlot as Function2<*, *, *>, composerImpl)
        var paramsSlot = composerImpl.rememberedValue()
        if (paramsSlot === empty) {
            // -1 by -1 is MATCH_PARENT in both directions.
            paramsSlot = ComposeRuntime.mutableStateOf(ViewGroup.LayoutParams(-1, -1))
            composerImpl.updateRememberedValue(paramsSlot)
        }
        val layoutParamsState = paramsSlot as StateHolder
        val sizedModifier = ModifierSupport.attach(modifier, SizeLambdas(panoSizeState, 6))
        var factorySlot = composerImpl.rememberedValue()
        if (factorySlot === empty) {
            factorySlot = ViewFactoryLambdas(10)
            composerImpl.updateRememberedValue(factorySlot)
        }
        val viewFactory = factorySlot as Function1<*, *>
        var updateSlot = composerImpl.rememberedValue()
        if (updateSlot === empty) {
            updateSlot = ViewUpdateLambdas(viewState, layoutParamsState, 3)
            composerImpl.updateRememberedValue(updateSlot)
        }
        ViewInterop.hostView(viewFactory, sizedModifier, updateSlot as Function1<*, *>, composerImpl, 390, 0)
    } else {
        composerImpl.skipToGroupEnd()
    }

    // A non-null scope means this call can be recomposed on its own; HostRestarter replays it with
    // the same arguments and the original changed value.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = HostRestarter(entry, modifier, visible, factory, changed, 2)
    }
}

/**
 * Resolves the image loader from the composition, fixes the content scale to fit, and forwards
 * everything to AsyncImageContent.
 */
public fun AsyncImageWithState(
    data: Any?,
    contentDescription: String?,
    state: ImageStateHolder,
    modifier: Modifier,
    composer: UiComposerImpl,
    load_mask: Int,
    changed1: Int,
) {
    val contentScale = ContentScalings.fit
    // Shifting by 3 realigns the caller's flag slots to AsyncImageContent's layout. Only the bits
    // that land in 0x380 and 0x380000 are kept, and 0x30 is set; for example, caller bits 0x1C00
    // become 0x380.
    val shifted = load_mask shr 3
    AsyncImageContent(
        AsyncImageArgs(data, composer.consume(ImageLoaderLocals.localImageLoader) as ImageLoaderRef, state),
        contentDescription,
        modifier,
        contentScale,
        composer,
        shifted and 0x380000 or (shifted and 0x380 or 0x30),
        0,
    )
}

/**
 * Builds a load request from entry.model, attaches an AsyncImageElement carrying it, and emits one
 * layout node measured by AsyncImageMeasurePolicy. The fixed transform, alignment, null values,
 * 1.0f and 1 are still compared through the composer, so their slots take part in deciding whether
 * to skip.
 */
public fun AsyncImageContent(
    entry: AsyncImageArgs,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScaling,
    composer: UiComposer,
    load_mask: Int,
    changed1: Int,
) {
    val transform = PainterDefaults.defaultTransform
    val alignment = Alignments.center
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(1236588022)
    // entry is always compared. Each later value is compared only when load_mask leaves its two
    // bits empty, adding the higher flag when it changed and the lower flag otherwise.
    var dirty = (if (composerImpl.changed(entry)) 4 else 2) or load_mask
    if ((load_mask and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    if ((load_mask and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(transform)) 2048 else 1024)
    }
    if ((load_mask and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(null)) 16384 else 8192)
    }
    if ((0x30000 and load_mask) == 0) {
        dirty = dirty or (if (composerImpl.changed(alignment)) 131072 else 65536)
    }
    if ((0x180000 and load_mask) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentScale)) 1048576 else 524288)
    }
    if ((0xc00000 and load_mask) == 0) {
        dirty = dirty or (if (composerImpl.changedFloat(1.0f)) 8388608 else 4194304)
    }
    if ((0x6000000 and load_mask) == 0) {
        dirty = dirty or (if (composerImpl.changed(null)) 67108864 else 33554432)
    }
    if ((0x30000000 and load_mask) == 0) {
        dirty = dirty or (if (composerImpl.changedInt(1)) 536870912 else 268435456)
    }
    val dirty1 = if ((changed1 and 6) == 0) {
        changed1 or (if (!composerImpl.changedBoolean(true)) 2 else 4)
    } else {
        changed1
    }
    // Skips when bit 0 is clear, every slot under 0x12492493 reads as unchanged, and the two low
    // bits of dirty1 equal 2.
    if (composerImpl.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2)) {
        val model = entry.model
        composerImpl.startReplaceGroup(-329318062)
        val empty = RememberSentinel.EMPTY
        val request: LoadRequest
        if (model is LoadRequest) {
            composerImpl.startReplaceGroup(-1008895720)
            // A LoadRequest that already defines a size resolver is used as given; the group
            // opened here, the LoadRequest group and the outer group are closed at once.
            if (model.definedValues.sizeResolver != null) {
                composerImpl.startReplaceGroup(-1008855668)
                composerImpl.end(false)
                composerImpl.end(false)
                composerImpl.end(false)
                request = model
            } else {
                composerImpl.startReplaceGroup(-1008807494)
                // Otherwise the request is copied from model with a size resolver derived from
                // contentScale, and it is rebuilt only when model or that resolver changes.
                val sizeResolver = AsyncImageSupport.rememberSizeResolver(contentScale, composerImpl)
                val requestChanged = composerImpl.changed(model) or composerImpl.changed(sizeResolver)
                var requestSlot = composerImpl.rememberedValue()
                if (requestChanged || requestSlot === empty) {
                    val builder = LoadRequest.newBuilder(model)
                    builder.sizeResolver = sizeResolver
                    requestSlot = builder.build()
                    composerImpl.updateRememberedValue(requestSlot)
                }
                request = requestSlot as LoadRequest
                // Closes the same three groups as the branch above, so group starts and ends stay
                // balanced whichever branch ran.
                GroupEnds.endGroups(composerImpl, false, false, false)
            }
        } else {
            composerImpl.startReplaceGroup(-1008549326)
            // Any other model becomes the data of a new request built with the current Context; a
            // change of context, model or size resolver rebuilds it.
            val context = composerImpl.consume(LocalContext) as Context
            val sizeResolver = AsyncImageSupport.rememberSizeResolver(contentScale, composerImpl)
            val requestChanged = composerImpl.changed(context) or composerImpl.changed(model) or
                composerImpl.changed(sizeResolver)
            var requestSlot = composerImpl.rememberedValue()
            if (requestChanged || requestSlot === empty) {
                val builder = LoadRequestBuilder(context)
                builder.data = model
                builder.sizeResolver = sizeResolver
                requestSlot = builder.build()
                composerImpl.updateRememberedValue(requestSlot)
            }
            request = requestSlot as LoadRequest
            // Two ends here: one for this branch's group and one for the outer group.
            composerImpl.end(false)
            composerImpl.end(false)
        }
        // Validation runs on every execution, including when the request was reused from a slot.
        AsyncImageSupport.validateRequest(request)
        val loader = AsyncImageSupport.currentImageLoader(composerImpl)
        // The element carries the request, entry.state, both entry.imageLoader and the loader
        // taken from the composition, the content scale and the description.
        val elementModifier = modifier.then(
            AsyncImageElement(request, entry.state, entry.imageLoader, contentScale, loader, contentDescription)
        )
        val measurePolicy = AsyncImageMeasurePolicy.INSTANCE
        val hash = composerImpl.compoundKeyHash.hashCode()
        val materialized = ModifierSupport.materialize(elementModifier, composerImpl)
        val locals = composerImpl.currentCompositionLocalMap()
        val constructor = NodeSetters.constructor
        // A new node is created while inserting; otherwise the existing node at this position is
        // reused. Policy, locals and modifier are then set on it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        ComposeRuntime.setNodeValue(NodeSetters.setMeasurePolicy, measurePolicy, composerImpl)
        ComposeRuntime.setNodeValue(NodeSetters.setCompositionLocals, locals, composerImpl)
        ComposeRuntime.setNodeValue(NodeSetters.setModifier, materialized, composerImpl)
        val setHash = NodeSetters.setCompositeKeyHash
        // The key hash is written only on insertion or when the value read back differs from the
        // current hash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
            KeyHashHelper.applyKeyHash(hash, composerImpl, hash, setHash)
        }
        // end(true) closes the node opened by startReusableNode.
        composerImpl.end(true)
    } else {
        composerImpl.skipToGroupEnd()
    }

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AsyncImageRestarter(entry, contentDescription, modifier, contentScale, load_mask, changed1, 0)
    }
}

/**
 * Density with both of its factors set to 1.0.
 */
public fun defaultDensity(): FixedDensity = FixedDensity(1.0f, 1.0f)

/**
 * Each Long packs two floats: the high 32 bits hold the first coordinate's float bits and the low
 * 32 bits the second. Top-left (10f, 20f) and bottom-right (40f, 60f) give Bounds(10, 20, 40, 60).
 */
public fun boundsFromCorners(topLeft: Long, bottomRight: Long): Bounds = Bounds(
    Float.fromBits((topLeft shr 32).toInt()),
    Float.fromBits((topLeft and 0xffffffffL).toInt()),
    Float.fromBits((bottomRight shr 32).toInt()),
    Float.fromBits((bottomRight and 0xffffffffL).toInt()),
)

/**
 * Same packing, but the second Long is a size added to the offset: offset (10f, 20f) with size
 * (30f, 40f) gives right 40 and bottom 60.
 */
public fun boundsFromOffsetAndSize(offset: Long, size: Long): Bounds {
    val left = Float.fromBits((offset shr 32).toInt())
    val top = Float.fromBits((offset and 0xffffffffL).toInt())
    val right = Float.fromBits((size shr 32).toInt()) + left
    val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + top
    return Bounds(left, top, right, bottom)
}

/**
 * Emits one layout node with a remembered empty measure policy and composes content inside it. It
 * skips only when bit 0 is clear and the modifier reads as unchanged, that is, when (dirty and
 * 0x13) == 18.
 */
public fun LayoutContainer(
    modifier: Modifier,
    content: ComposableBlock,
    composer: UiComposer,
    load_mask: Int,
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(-1854833411)
    val dirty = (if (composerImpl.changed(modifier)) 4 else 2) or load_mask
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        var policySlot = composerImpl.rememberedValue()
        if (policySlot === RememberSentinel.EMPTY) {
            // The policy is stored once and the same instance is reused on later runs.
            policySlot = EmptyLayoutPolicy.INSTANCE
            composerImpl.updateRememberedValue(policySlot)
        }
        val measurePolicy = policySlot as MeasureRule
        val hash = composerImpl.compoundKeyHash.hashCode()
        val locals = composerImpl.currentCompositionLocalMap()
        val materialized = ModifierSupport.materialize(modifier, composerImpl)
        val constructor = NodeSetters.constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        // The setters run in this order: measure policy, locals, key hash, node check, then
        // modifier. All of them come before content, so its children are emitted into this node.
        ComposeRuntime.setNodeValue(NodeSetters.setMeasurePolicy, measurePolicy, composerImpl)
        ComposeRuntime.setNodeValue(NodeSetters.setCompositionLocals, locals, composerImpl)
        ComposeRuntime.setCompositeKeyHash(composerImpl, hash, NodeSetters.setCompositeKeyHash)
        ComposeRuntime.applyNodeSetter(composerImpl, NodeSetters.nodeCheck)
        ComposeRuntime.setNodeValue(NodeSetters.setModifier, materialized, composerImpl)
        content.invoke(composerImpl, 6)
        composerImpl.end(true)
    } else {
        composerImpl.skipToGroupEnd()
    }

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restarter replays the call with the same modifier, content and mask.
        scope.updateBlock = LayoutRestarter(modifier, content, load_mask, 0)
    }
}

/**
 * Offsets a centered box by an Animatable that OffsetAnimationEffect drives; the effect is
 * relaunched whenever visible changes.
 */
public fun AnimatedOffsetBox(
    visible: Boolean,
    duration: Int,
    start: Float,
    end: Float,
    fraction: Float,
    content: ComposableBlock,
    composer: UiComposer,
    load_mask: Int,
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(-1692061994)
    // The remaining parameters always use their default values.
    val dirty = (if ((load_mask and 6) == 0) {
        load_mask or (if (composerImpl.changedBoolean(visible)) 4 else 2)
    } else {
        load_mask
    }) or 0x6d80
    var currentDuration = duration
    var currentStart = start
    var currentEnd = end
    var currentFraction = fraction
    // Skips when bit 0 is clear and the masked bits equal 0x12482, meaning visible, the defaulted
    // slots and content all read as unchanged.
    if (composerImpl.shouldExecute(dirty and 1, (0x12483 and dirty) != 74882)) {
        val empty = RememberSentinel.EMPTY
        var offsetSlot = composerImpl.rememberedValue()
        if (offsetSlot === empty) {
            // The offset starts at 0.
            offsetSlot = Animatable(0.0f)
            composerImpl.updateRememberedValue(offsetSlot)
        }
        val offset = offsetSlot as Animatable<*, *>
        var countSlot = composerImpl.rememberedValue()
        if (countSlot === empty) {
            // Counter state starting at 1, handed to the effect.
            countSlot = ComposeRuntime.mutableStateOf(1)
            composerImpl.updateRememberedValue(countSlot)
        }
        val countState = countSlot as StateHolder
        val key = visible
        // (dirty and 0xe) == 4 means visible was reported as changed. Either a new value or a new
        // Animatable rebuilds the effect with the fixed arguments 5.0, 0.2 and 700.0.
        val effectChanged = ((dirty and 0xe) == 4) or composerImpl.changedInstance(offset)
        var effectSlot = composerImpl.rememberedValue()
        currentStart = 5.0f
        currentFraction = 0.2f
        if (effectChanged || effectSlot === empty) {
            val effect = OffsetAnimationEffect(visible, offset, 5.0f, countState, 0.2f, 700.0f, null)
            composerImpl.updateRememberedValue(effect)
            effectSlot = effect
        }
        ComposeRuntime.launchedEffect(effectSlot as Function2<*, *, *>, key, composerImpl)
        // The box offset is taken from the Animatable's current value on each composition.
        val offsetModifier = OffsetModifiers.offset(Modifier, (offset.value as Number).toFloat())
        val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
        val hash = composerImpl.compoundKeyHash.hashCode()
        val locals = composerImpl.currentCompositionLocalMap()
        val materialized = ModifierSupport.materialize(offsetModifier, composerImpl)
        val constructor = NodeSetters.constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        ComposeRuntime.setNodeValue(NodeSetters.setMeasurePolicy, measurePolicy, composerImpl)
        ComposeRuntime.setNodeValue(NodeSetters.setCompositionLocals, locals, composerImpl)
        ComposeRuntime.setCompositeKeyHash(composerImpl, hash, NodeSetters.setCompositeKeyHash)
        ComposeRuntime.applyNodeSetter(composerImpl, NodeSetters.nodeCheck)
        ComposeRuntime.setNodeValue(NodeSetters.setModifier, materialized, composerImpl)
        content.invoke(composerImpl, 6)
        composerImpl.end(true)
        // After a full run, the restart block receives the defaults 500, 5.0, 700.0 and 0.2; after
        // a skip, it passes on the values that were received.
        currentDuration = 500
        currentEnd = 700.0f
    } else {
        composerImpl.skipToGroupEnd()
    }

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = OffsetBoxRestarter(
            visible, currentDuration, currentStart, currentEnd, currentFraction, content, load_mask
        )
    }
}

/**
 * Returns a new array two elements longer, with a and b at index and index+1 and the tail shifted
 * right; [k0,v0,k1,v1] with index 2 gives [k0,v0,a,b,k1,v1]. index must lie within 0..size, or
 * copyInto throws.
 */
public fun insertPair(pairs: Array<Any?>, index: Int, a: Any?, b: Any?): Array<Any?> {
    val result = arrayOfNulls<Any?>(pairs.size + 2)
    pairs.copyInto(result, endIndex = index)
    pairs.copyInto(result, index + 2, index, pairs.size)
    result[index] = a
    result[index + 1] = b
    return result
}

/**
 * Returns a new array two elements shorter, without the entries at index and index+1;
 * [k0,v0,k1,v1] with index 0 gives [k1,v1]. pairs needs at least index+2 elements, and a size
 * below 2 fails when the result array is allocated.
 */
public fun removePair(index: Int, pairs: Array<Any?>): Array<Any?> {
    val result = arrayOfNulls<Any?>(pairs.size - 2)
    pairs.copyInto(result, endIndex = index)
    pairs.copyInto(result, index, index + 2, pairs.size)
    return result
}

/**
 * Any encoder other than a JsonEncoder raises IllegalStateException naming its class; on success
 * nothing is returned.
 */
public fun requireJsonEncoder(encoder: Encoder) {
    if (encoder !is JsonEncoder) {
        throw IllegalStateException(
            "This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${encoder::class}"
        )
    }
}

/**
 * Appends n question marks separated by commas, so n = 3 appends ?,?,? and an n of 0 or less
 * appends nothing.
 */
public fun appendPlaceholders(n: Int, builder: StringBuilder) {
    for (i in 0 until n) {
        builder.append("?")
        if (i < n - 1) builder.append(",")
    }
}

/**
 * Optionally remeasures the view to the packed PixelSize scaled by display density, then centers a
 * FrameLayout's only child.
 */
public fun layoutHostedView(view: View, context: Context, size: Long, remeasure: Boolean) {
    if (remeasure) {
        // Each dimension is multiplied by the display density and rounded to the nearest pixel, so
        // width 100 at density 2.75 becomes 275.
        val widthPx = (
            context.getResources().getDisplayMetrics().density * PixelSize.widthOf(size)
        ).roundToInt()
        val heightPx = (
            context.getResources().getDisplayMetrics().density * PixelSize.heightOf(size)
        ).roundToInt()
        view.measureAndLayout(widthPx, heightPx)
    }
    // Only a FrameLayout with exactly one child is changed, and the cast requires that child's
    // params to be FrameLayout.LayoutParams.
    if (view is FrameLayout && view.getChildCount() == 1) {
        val child = view.getChildAt(0)
        val lp = child.getLayoutParams() as FrameLayout.LayoutParams
        // 17 is Gravity.CENTER, which centers the child both horizontally and vertically.
        lp.gravity = 17
        child.setLayoutParams(lp)
    }
}

/**
 * Returns the decoder as a JsonDecoder, or throws IllegalStateException naming the decoder's
 * class.
 */
public fun requireJsonDecoder(decoder: Decoder): JsonDecoder {
    val jsonDecoder = decoder as? JsonDecoder
    jsonDecoder?.let {
        return jsonDecoder
    }
    throw IllegalStateException(
        "This serializer can be used only with Json format." +
            "Expected Decoder to be JsonDecoder, got ${decoder::class}"
    )
}

/**
 * Appends a ValueElement wrapping value as a FixedValue after the existing modifier chain.
 */
public fun thenFixedValue(modifier: WidgetModifier, value: Long): WidgetModifier {
    val fixedValue = FixedValue(value)
    return modifier.then(ValueElement(fixedValue))
}

/**
 * options defaults to null and is passed into the ActionElement unchanged.
 */
public fun thenAction(modifier: WidgetModifier, handler: WidgetAction, options: ActionOptions? = null): WidgetModifier =
    modifier.then(ActionElement(handler, options))

/**
 * Throws NullPointerException with the given message for a null value and returns nothing
 * otherwise.
 */
public fun requireNonNullWithMessage(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * Builds the abstract invoke descriptor for a function class from its type parameters. With
 * in-parameters P1 and P2 followed by R, it gets value parameters p1 at index 0 and p2 at index 1,
 * and return type R.
 */
public fun createFunctionClassDescriptor(functionClass: FunctionClass, isSuspend: Boolean): InvokeFunctionDescriptor {
    val descriptor = InvokeFunctionDescriptor(functionClass, null, 1, isSuspend)
    val receiverParameter = functionClass.thisAsReceiverParameter
    val typeParameters = functionClass.declaredTypeParameters
    // Leading "in" type parameters become the value parameters; the last type parameter is the return type.
    val valueParameters = typeParameters
        .takeWhile { it.variance == Variance.IN_VARIANCE }
        .withIndex()
        .map { (index, typeParameter) ->
            val typeName = typeParameter.name.asString()
            // T and E get fixed names. Any other name is lowercased with Locale.ROOT so the result
            // does not depend on the device locale.
            val parameterName = when (typeName) {
                "T" -> "instance"
                "E" -> "receiver"
                else -> typeName.lowercase(Locale.ROOT)
            }
            // Each value parameter has empty annotations, no source, and the type parameter's
            // default type.
            ValueParameterImpl(
                descriptor,
                null,
                index,
                AnnotationSet.EMPTY,
                IdentifierName.identifier(parameterName),
                typeParameter.defaultType,
                false,
                false,
                false,
                null,
                SourceOrigin.NO_SOURCE,
            )
        }

    // typeParameters.last() needs at least one type parameter; an empty list throws
    // NoSuchElementException.
    descriptor.initialize(
        null,
        receiverParameter,
        emptyList(),
        emptyList(),
        valueParameters,
        typeParameters.last().defaultType,
        ModalityKind.ABSTRACT,
        VisibilityKinds.invokeVisibility,
    )
    descriptor.isStableFlag = true
    return descriptor
}

/**
 * Produces the value that throwIfFailure recognizes and rethrows.
 */
public fun wrapFailure(exception: Throwable): ResultFailure {
    return ResultFailure(exception)
}

/**
 * Chooses the label for mode 2, mode 1, or any other value. Each branch opens its own replace
 * group with a distinct key, so switching modes replaces the lookup's slots instead of reusing
 * them.
 */
public fun labelForMode(composer: UiComposer, mode: Int): String {
    if (mode == 2) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startReplaceGroup(1768892158)
        val label = StringResources.stringResource(composerImpl, 2131820655)
        composerImpl.end(false)
        return label
    }
    if (mode == 1) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startReplaceGroup(1768981469)
        val label = StringResources.stringResource(composerImpl, 2131820656)
        composerImpl.end(false)
        return label
    }
    val composerImpl = composer as UiComposerImpl
    composerImpl.startReplaceGroup(1769061759)
    val label = StringResources.stringResource(composerImpl, 2131820682)
    composerImpl.end(false)
    return label
}

/** Applies translated text from the platform's translation responses to the matching semantics nodes. */
public fun applyTranslationResponses(host: TranslationHost, translationResponse: LongSparseArray<*>) {
    // Each key is a semantics node id. An entry missing a response, text value, node, translation
    // action or callback is skipped without error.
    for (index in 0 until translationResponse.size()) {
        val key = translationResponse.keyAt(index)
        val response = translationResponse.get(key) as ViewTranslationResponse? ?: continue
        val value = TranslationValues.textValue(response) ?: continue
        val translatedText = value.text ?: continue
        // The Long key is narrowed to Int to look up the node.
        val nodeWithBounds = host.semanticsNodes().get(key.toInt()) as NodeWithBounds? ?: continue
        val node = nodeWithBounds.node ?: continue
        val action = node.config.properties.get(SemanticsActions.translatedText) as AccessibilityAction? ?: continue
        val onTranslated = action.action as ((AnnotatedText) -> Boolean)? ?: continue
        // The Boolean result of the callback is ignored.
        onTranslated(AnnotatedText(translatedText.toString()))
    }
}

/**
 * Maps JVM protocol names to TlsVersion; any other name, including a different letter case, throws
 * IllegalArgumentException.
 */
public fun tlsVersionForJavaName(javaName: String): TlsVersion = when (javaName) {
    "TLSv1.3" -> TlsVersion.TLS_1_3
    "TLSv1.2" -> TlsVersion.TLS_1_2
    "TLSv1.1" -> TlsVersion.TLS_1_1
    "TLSv1" -> TlsVersion.TLS_1_0
    "SSLv3" -> TlsVersion.SSL_3_0
    else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
}

/**
 * Pairs the record's id with its generation.
 */
public fun WorkSpecRecord.generationalId(): GenerationalWorkId = GenerationalWorkId(id, generation)

/**
 * Returns the resource name for [id], or the number itself when [id] is not a
 * package resource id or the name cannot be found.
 */
public fun resolveResourceName(context: RenderContext, id: Int): String {
    // Values up to 0x00FFFFFF, and every negative value, are returned as digits without a lookup;
    // a value such as 0x7F010000 goes on to getResourceName.
    if (id <= 0x00FF_FFFF) {
        return id.toString()
    }
    return try {
        // A null context throws NullPointerException, which is not caught; only NotFoundException
        // falls back to the number.
        context.context!!.getResources().getResourceName(id)!!
    } catch (e: Resources.NotFoundException) {
        id.toString()
    }
}

/**
 * Lazily yields this destination, then each value DestinationLambdas(3) produces from the previous
 * one, ending at the first null.
 */
public fun RouteDestination.asSequence(): Sequence<RouteDestination> = generateSequence(this, DestinationLambdas(3))

/**
 * Locates the compiled class for a member of container by trying, in order: an interface's
 * DefaultImpls for properties, a const property's facade class, a companion field's outer class,
 * then the package part's class. It returns null when none of these applies.
 */
public fun findSourceForContainer(
    container: MemberContainer,
    property: Boolean,
    field: Boolean,
    isConst: Boolean?,
    includeInterfaceCompanions: Boolean,
    classFinder: ClassLookup,
    jvmMetadataVersion: MetadataVersionInfo,
): BinaryClass? {
    val source = container.source as SourceOrigin?
    if (property) {
        // Property lookups require isConst; a null value throws IllegalStateException naming the
        // container.
        checkNotNull(isConst) { "isConst should not be null for property (container=$container)" }
        // Any property of an interface, const or not, returns z1.r's result for the nested
        // DefaultImpls id, and no later case is tried.
        if (container is ClassMemberContainer && container.kind == ProtoClassKind.INTERFACE) {
            return z1.r(
                classFinder,
                container.classId.createNestedClassId(IdentifierName.identifier("DefaultImpls")),
                jvmMetadataVersion
            )
        }
        if (isConst && container is PackageMemberContainer) {
            // The facade's internal name uses slashes, so a/b/FooKt becomes a.b.FooKt before the
            // top-level class id is built.
            val facadeClassName = (source as? PackagePartSource)?.facadeClassName
            if (facadeClassName != null) {
                return z1.r(
                    classFinder,
                    QualifiedClassId.topLevel(QualifiedName(facadeClassName.internalName.replace('/', '.'))),
                    jvmMetadataVersion
                )
            }
        }
    }
    // Companion fields are looked up in the outer class when it is a class or an enum, and also
    // when it is an interface or annotation class if includeInterfaceCompanions is set.
    if (field && container is ClassMemberContainer && container.kind == ProtoClassKind.COMPANION_OBJECT) {
        val outerClass = container.outerClass
        if (outerClass != null) {
            val outerKind = outerClass.kind
            if (outerKind == ProtoClassKind.CLASS ||
                outerKind == ProtoClassKind.ENUM_CLASS ||
                (includeInterfaceCompanions &&
                    (outerKind == ProtoClassKind.INTERFACE || outerKind == ProtoClassKind.ANNOTATION_CLASS))
            ) {
                // Returns here even when the outer source is not a BinarySourceElement, giving
                // null instead of trying the package case.
                val outerSource = outerClass.source as SourceOrigin?
                return (outerSource as? BinarySourceElement)?.binaryClass
            }
        }
    }
    if (container is PackageMemberContainer && source is PackagePartSource) {
        // A binary class the source already knows is returned first; otherwise the result of z1.r
        // with the source's class id is returned.
        return source.knownBinaryClass ?: z1.r(classFinder, source.classId(), jvmMetadataVersion)
    }
    return null
}
