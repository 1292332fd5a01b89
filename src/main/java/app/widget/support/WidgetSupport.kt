/*
 * Collects static helpers on an abstract ActivityHooks base: view elevation and resource lookups,
 * widget click intents, serializer and type-resolution helpers, recursive deletion, a lenient
 * formatter, and composable rendering for boxes, staggered grids and app widgets. Each composable
 * casts the Recorder to RecorderImpl and opens a restart group. It then builds a dirty mask from
 * the caller's changed bits and its own comparisons, and either skips or runs its body. Last, it
 * registers a restart block that holds the arguments. renderWidgetItem loads a WidgetConfig and
 * hands it to renderWidgetContent. updateDenseGridItems fills defaults and calls
 * renderGridContent, and observeStaggeredGridState forwards to observeViewModelAction.
 */
package app.widget.support

import adlog.AdLog
import adservices.AdServices
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Parcelable
import android.os.Process
import android.telephony.TelephonyManager
import android.view.View
import android.webkit.CookieManager
import android.widget.RemoteViews
import androidx.compose.ui.platform.LocalContext
import androidx.glance.appwidget.action.actionStartActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import annotationsets.AnnotationSet
import async.CoroutineOps
import async.DispatcherSet
import async.StartMode
import async.TimeoutCancelled
import autofill.AutofillTypes
import autofill.ContentKind
import blocks.ContextBlockLambda
import boxes.BoxRestart
import bundlecompat.BundleApi34
import clicks.ClickableSupport
import colors.ColorLists
import com.google.android.gms.internal.measurement.d2_2
import com.garrerex.appwidget.R
import com.garrerex.appwidget.x.IntentTrampolineActivity
import common.CommonFunctions
import composing.GroupWriter
import composing.MutableValue
import composing.Recorder
import composing.RecorderImpl
import composing.RuntimeFunctions
import composing.Sentinels
import composing.TreeApplier
import contexts.BundleFactory
import contexts.ScopeContext
import corners.CornerStyle
import declarations.Declaration
import elevation.ViewElevation
import extras.EmptyExtras
import failures.CancelledError
import failures.ExceptionError
import failures.TimeoutError
import flowstate.FlowStates
import glancebox.BoxAlignment
import glancebox.BoxFactory
import glancebox.BoxUpdaters
import gridstate.ActionLambda
import gridstate.GridUiState
import gridstate.GridViewModel
import gridstate.ScrollLambda
import hooks.ActivityHooks
import holders.ValueHolder
import hosts.HostActivity
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger
import lambdas.ComposableBody
import lambdas.ComposableLambdas
import layout.ContentRestart
import layout.Padding
import lazygrid.GridScrollState
import lazyinit.InitLambda
import locals.ScopedResolver
import Ic.ClassRef
import metadatarefs.NameRef
import nametables.NameTable
import overscroll.OverscrollDefaults
import overscroll.OverscrollSpec
import owners.OwnerLocal
import pairrestart.PairRestart
import parcels.ParcelableResult
import providers.ProviderLambda
import reflecttypes.HolderFactory
import reflecttypes.TypeRef
import registry.SharedInstance
import resolution.ResolutionContext
import resolvers.ResolverComponents
import resolvers.TypeParamResolver
import restarts.ToggleRestart
import results.Failure
import app.option.Success
import routes.RouteNavigator
import scopes.ChainedLookup
import scopes.EmptyLookup
import scopes.MemberLookup
import screens.ScreenKey
import scrolling.FlingSpec
import scrolling.ScrollSpec
import serializers.OpenSerializer
import serializers.SerializerCaches
import serializers.ValueSerializer
import serialmodule.SerializerModule
import serialtypes.TypeChecks
import setbuilders.BuilderSet
import shapes.CutCorner
import shapes.ElevatedDrawable
import shapes.RoundedCorner
import smallcollections.CompactList
import staggered.GridDefaultsRestart
import staggered.GridLayoutSpec
import staggered.GridRestart
import staggered.GridState
import staggered.SnapSpec
import storage.Storage
import storage.StoragePath
import styled.StyledAttributes
import styles.Styles
import styles.WidgetStyle
import taps.TapLambda
import toggles.ToggleRow
import typelambdas.ArgumentsLambda
import typeparams.TypeParamOwner
import ui.ItemAlignment
import ui.ItemAlignments
import ui.RootModifier
import ui.UiModifier
import viewmodels.ViewModelLookup
import widgetaction.ActionParams
import widgetbody.WidgetBodyLambda
import widgetconfig.WidgetConfig
import widgetloading.LoadWidgetLambda
import widgetlocals.WidgetLocals
import widgetregistry.WidgetRegistry
import widgetrestarts.WidgetRestart
import widgetui.EmptyModifier
import widgetui.WidgetApplier
import widgetui.WidgetModifier

/**
 * Holds three overridable hooks; every other member is in the companion and is called without an
 * instance.
 */
abstract class WidgetSupport : ActivityHooks {
    /**
     * Does nothing by default, so subclasses that do not override it ignore the activity.
     */
    open fun onActivity(activity: Activity) {}

    /**
     * Returns 0 for any manager and never reads the argument; a real stream type has to come from
     * an override.
     */
    open fun getAudioStreamType(am: AudioManager): Int {
        return 0
    }

    open fun getNetworkType2(ctx: Context): Int {
        // The cast throws if getSystemService returns null or a different type, so this expects a
        // device context that has a telephony service.
        val manager = ctx.getSystemService(
            Context.TELEPHONY_SERVICE) as TelephonyManager
        // On recent Android releases, reading networkType without phone-state permission makes the
        // platform throw SecurityException, which propagates to the caller.
        return manager.networkType
    }

    companion object {
        /**
         * A mutable static field that starts as null; every read must handle null until some
         * caller assigns it.
         */
        @JvmField
        var defaultInstance: SharedInstance? = null

        @Suppress("FunctionName")
        fun updateParentScrollOffset(view: View, g: ElevatedDrawable) {
            // When the drawable has no overlay settings, or they are disabled, the method returns
            // without walking the hierarchy.
            val horSettings = g.state.overlay
            if (horSettings != null && horSettings.enabled) {
                var viewParent = view.parent
                var f = 0.0f
                // Sums the elevation of each ancestor that is a View and stops at the first
                // non-View parent or null; for example, parents with elevations 2 and 4 give f =
                // 6.
                while (viewParent is View) {
                    f += ViewElevation.get(viewParent)
                    viewParent = viewParent.parent
                }
                val managerSettings = g.state
                // Writes the total and calls updateElevation only when it differs from the stored
                // value, so repeated calls on an unchanged hierarchy cost only the walk.
                if (managerSettings.parentElevation != f) {
                    managerSettings.parentElevation = f
                    g.updateElevation()
                }
            }
        }

        /**
         * Wraps the scope context, StartMode.DEFAULT and the given two-argument function in a
         * ProviderLambda and gives it to HolderFactory.create to build the holder.
         */
        fun createPreferenceDataStore(
            context: ScopeContext,
            parentScope: (Any?, Any?) -> Any?
        ): ValueHolder =
            HolderFactory.create(
                ProviderLambda(
                    context,
                    StartMode.DEFAULT,
                    parentScope
                )
            )

        @Suppress("FunctionName")
        fun createChainedScope(
            debugName: String,
            scopes: List<MemberLookup>,
        ): MemberLookup {
            // Builds a flat list: EmptyLookup entries are dropped, and a ChainedLookup contributes
            // its own lookups instead of itself, which avoids nesting chains.
            val actualScopes = CompactList<MemberLookup>()
            for (scope in scopes) {
                if (scope !== EmptyLookup.instance) {
                    if (scope is ChainedLookup) {
                        actualScopes.addAll(
                            scope.lookups
                        )
                    } else {
                        actualScopes.add(scope)
                    }
                }
            }
            // With input [EmptyLookup, A, ChainedLookup(B, C)] the list is [A, B, C] and a new
            // ChainedLookup is returned; with [EmptyLookup, A] the result is A itself, and with
            // nothing left it is EmptyLookup.
            return when (actualScopes.count) {
                0 -> EmptyLookup.instance
                1 -> actualScopes[0]
                else -> ChainedLookup(
                    debugName,
                    actualScopes.toTypedArray()
                )
            }
        }

        inline fun getParcelableCompat(key: String, extras: android.os.Bundle): Any? {
            // On API 34 and above the lookup goes through BundleApi34, so the ParcelableResult
            // filter below applies only to older releases.
            if (android.os.Build.VERSION.SDK_INT >= 34) {
                return BundleApi34.getParcelable(key, extras)
            }
            @Suppress("DEPRECATION")
            val parcelable = extras.getParcelable<Parcelable>(key)
            // On older releases, a value stored under the key that is not a ParcelableResult comes
            // back as null, the same as a missing key.
            return if (ParcelableResult::class.java.isInstance(parcelable)) parcelable else null
        }

        /**
         * Deletes the contents of a directory, recursively, if present.
         *
         * @param fileSystem The file system to perform the deletions in.
         * @param fileOrDirectory The directory whose contents are deleted.
         * @throws IOException if a file or directory existed but could not be deleted.
         */
        @Suppress("FunctionName")
        fun deleteRecursively(
            fileSystem: Storage,
            fileOrDirectory: StoragePath
        ) {
            // Keeps only the first failure, so one undeletable entry does not stop the attempts on
            // its siblings.
            var ioException: IOException? = null
            // A missing directory makes the call return quietly, so deleting something absent is
            // not an error.
            val children: List<StoragePath> = try {
                fileSystem.list(fileOrDirectory)
            } catch (e: FileNotFoundException) {
                return
            }
            for (path in children) {
                try {
                    // Directories are emptied depth-first before the delete below; an exception
                    // rethrown by the nested call is caught here like any other IOException.
                    if (fileSystem.metadata(path).isDirectory) {
                        // The path is a directory. Try to delete its contents.
                        deleteRecursively(fileSystem, path)
                    }
                    // Deletes the child after its contents; the path passed in is only emptied,
                    // never deleted itself.
                    fileSystem.delete(path)
                } catch (firstException: IOException) {
                    // Failures after the first are discarded, so the caller sees one exception
                    // even when several entries failed.
                    if (ioException == null) {
                        ioException = firstException
                    }
                }
            }
            // Throws only after every child has been tried, so all deletable entries are gone even
            // when the call fails.
            if (ioException != null) {
                throw ioException
            }
        }

        fun copyWithTypeParams(
            p: ResolutionContext,
            oldOwner: Declaration,
            newParent: TypeParamOwner? = null,
        ): ResolutionContext {
            // LazyThreadSafetyMode.NONE gives no synchronization, so the resulting context should
            // be used from a single thread.
            val newTypeParams =
                lazy(
                    LazyThreadSafetyMode.NONE,
                    InitLambda(18, p, oldOwner)
                )
            // Both casts throw ClassCastException if the source context holds other
            // implementations.
            val components = p.components as ResolverComponents
            // With a new parent, visibility comes from a ScopedResolver built over the old owner;
            // without one, the source context's resolver is reused.
            val visibility = if (newParent != null) {
                ScopedResolver(p, oldOwner, newParent, 0)
            } else {
                p.typeResolver as TypeParamResolver
            }
            return ResolutionContext(
                components,
                visibility,
                newTypeParams
            )
        }

        @Suppress("NOTHING_TO_INLINE")
        inline fun singletonSet(element: Any?): Set<Any?> {
            // Returns an immutable one-element set; calls that add or remove elements throw
            // UnsupportedOperationException.
            return Collections.singleton(element)
        }

        /**
         * Same construction as createPreferenceDataStore, but the ProviderLambda gets the host
         * activity, a name and a no-argument scope function.
         */
        @Suppress("FunctionName")
        inline fun createNamedDataStore(
            context: HostActivity,
            name: String,
            parentScope: () -> Any?
        ): ValueHolder =
            HolderFactory.create(
                ProviderLambda(
                    context,
                    name,
                    parentScope,
                    4
                )
            )

        @Suppress("FunctionName")
        fun resolveKotlinType(
            p: SerializerModule,
            x: TypeRef,
            insideAnnotation: Boolean
        ): ValueSerializer? {
            // Gets the classifier, nullability and argument types of the type; these three values
            // drive both the cache lookup and the construction below.
            val d = TypeChecks.classOf(x)
            val isNullable = x.isNullable()
            // A star projection has no type, so any such argument makes the call throw instead of
            // returning null.
            val args = x.arguments().map {
                it.type ?: throw
                IllegalArgumentException(
                    "Star projections in type arguments are not allowed, but had ${it.type}"
                )
            }

            // Types without arguments use the plain caches, split by nullability; parametrized
            // types use the parametrized caches unless the module has cacheDisabled set.
            val cached: ValueSerializer? = if (args.isEmpty()) {
                // An interface that has a contextual serializer bypasses the cache, so the
                // module's contextual registration takes priority over a cached entry.
                if (!TypeChecks.isInterface(d) || p.getContextual(d, emptyList()) == null) {
                    if (isNullable)
                        SerializerCaches.nullableCache.get(d)
                    else
                        SerializerCaches.cache.get(d)
                } else {
                    null
                }
            } else if (!p.cacheDisabled) {
                if (!isNullable) {
                    SerializerCaches.parametrizedCache.get(d, args).getOrNull()
                } else {
                    SerializerCaches.nullableParametrizedCache.get(d, args).getOrNull()
                }
            } else {
                null
            }
            // A cache hit already matches the requested nullability, so it is returned without the
            // wrapping below.
            if (cached != null) {
                return cached
            }

            // Tried in order: built-in serializer, contextual serializer, then OpenSerializer for
            // interfaces; a concrete class with none of these yields null.
            val serializer: ValueSerializer? = if (args.isEmpty()) {
                CommonFunctions.builtinSerializer(d)
                    ?: p.getContextual(d, emptyList())
                    ?: if (TypeChecks.isInterface(d)) OpenSerializer(d) else null
            } else {
                // If any type argument has no serializer, the whole type has none, and null
                // returns at once.
                val argSerializers = CommonFunctions.serializersForArguments(p, args, insideAnnotation)
                    ?: return null
                CommonFunctions.parametrizedSerializer(
                    d,
                    argSerializers,
                    ArgumentsLambda(args, 28)
                )
                    ?: p.getContextual(d, argSerializers)
                    ?: if (TypeChecks.isInterface(d)) OpenSerializer(d) else null
            }

            // Nullable types get the serializer wrapped by d2_2.V; non-nullable types get it
            // unchanged.
            if (serializer != null) {
                return if (isNullable) {
                    d2_2.V(serializer)
                } else {
                    serializer
                }
            }
            return null
        }

        /** Walks the writer up through enclosing groups until [len] lies inside the current parent group. */
        @Suppress("FunctionName")
        fun skipToGroupEnd(writer: GroupWriter, groupState: TreeApplier, len: Int) {
            // Each pass closes one group. For example, with parent 10 and groupEnd 20, len 15
            // returns at once, while len 25 closes groups until an enclosing range contains it.
            while (true) {
                val group = writer.parent
                // The bounds are exclusive; the pair group 0 and len 0 is the only case where the
                // root position is accepted.
                if (len > group && len < writer.groupEnd || group == 0 && len == 0) {
                    return
                }
                writer.skipToGroupEnd()
                // groupState moves up only for groups that carry a mark, so the applier's depth
                // follows the marked groups rather than every group.
                if (writer.hasMark(writer.parent)) {
                    groupState.up()
                }
                writer.endGroup()
            }
        }

        /**
         * Sets both the 12-hour and 24-hour formats on the same clock view, so the format shows
         * whatever the device's time setting is; a null format is passed through to both.
         */
        inline fun setTimeFormat(rv: RemoteViews, format: String?) {
            rv.setCharSequence(
                R.id.digclock_digi_clock,
                "setFormat12Hour",
                format
            )
            rv.setCharSequence(
                R.id.digclock_digi_clock,
                "setFormat24Hour",
                format
            )
        }

        fun extractBits(value: Int, startBit: Int): Int {
            // Returns the five bits starting at startBit; for example, value 108 with startBit 2
            // gives 108 shr 2 = 27, and 27 and 31 = 27.
            return (value shr startBit) and 31
        }

        fun isLargeFontScale(context: Context): Boolean {
            // Font scales of 1.3 and above count as large; 1.15 gives false.
            return context.resources.configuration.fontScale >= 1.3f
        }

        fun getCookieManager(): CookieManager? {
            // The services instance is fetched before the uid check, so it is read even when no
            // manager will be returned.
            val services = AdServices.instance
            val uid = Process.myUid()
            // Root and system processes get no cookie manager.
            return if (uid == 0 || uid == 1000) {
                null
            } else {
                // CookieManager.getInstance can throw, for example when no WebView is available;
                // the error is logged, reported and turned into null, so callers must handle null.
                try {
                    CookieManager.getInstance()
                } catch (t: Throwable) {
                    AdLog.error("Failed to obtain CookieManager.", t)
                    services.errorReporter.report("ApiLevelUtil.getCookieManager", t)
                    null
                }
            }
        }

        fun getCurrentLocale(context: Context): Locale {
            // Uses the first configured locale and falls back to the JVM default if that entry is
            // null.
            return context.resources.configuration.locales[0] ?: Locale.getDefault()
        }

        @Suppress("FunctionName")
        inline fun getColorStateListFromAttrs(
            context: Context,
            attributes: StyledAttributes,
            index: Int
        ): ColorStateList? {
            // The cast throws if the wrapper holds something other than a TypedArray.
            val array = attributes.array as android.content.res.TypedArray
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(
                    index,
                    0
                )
                // A resource id of 0 means the attribute holds no resource reference, for example
                // a literal color, so only the wrapper's own lookup below can resolve it.
                if (resourceId != 0) {
                    val value = ColorLists.get(
                        context,
                        resourceId
                    )
                    if (value != null)
                        return value
                }
            }
            // Also reached when ColorLists.get returns null for a real resource id.
            return attributes.colorStateList(index)
        }

        @Suppress("FunctionName")
        inline fun getColorStateList(
            context: Context,
            attributes: android.content.res.TypedArray,
            index: Int
        ): ColorStateList? {
            // Same order as the wrapper-based variant: the resource id goes through ColorLists
            // first, then the TypedArray's own decoding.
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(
                    index,
                    0
                )
                if (resourceId != 0) {
                    val value = ColorLists.get(
                        context,
                        resourceId
                    )
                    if (value != null)
                        return value
                }
            }
            // Also covers attributes that are absent; the result can then be null.
            return attributes.getColorStateList(index)
        }

        @Suppress("FunctionName")
        inline fun getDrawableFromAttrs(
            context: Context,
            attributes: android.content.res.TypedArray,
            index: Int
        ): Drawable? {
            // Resolves drawables by resource id through b_2.p first and falls back to the
            // TypedArray when that yields null.
            if (attributes.hasValue(index)) {
                val resId = attributes.getResourceId(
                    index,
                    0
                )
                if (resId != 0) {
                    val drawable =
                        android.support.v4.media.session.b_2.p(
                            context,
                            resId
                        )
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return attributes.getDrawable(index)
        }

        fun coerceNonEmpty(validationMessages: BuilderSet): BuilderSet {
            // The backing store is frozen even when it turns out empty, so the builder cannot be
            // modified after this call in either case.
            val backing = validationMessages.backing
            backing.freeze()
            val size = backing.size
            // An empty set is replaced by the shared BuilderSet.empty, so callers can compare
            // against it instead of checking the size.
            if (size > 0) return validationMessages
            return BuilderSet.empty
        }

        /**
         * Returns the same context when there are no annotations, so callers may get their own
         * object back rather than a copy.
         */
        fun copyWithAdditionalAnnotations(
            p: ResolutionContext,
            additionalAnnotations: AnnotationSet
        ): ResolutionContext {
            // Fast path
            if (additionalAnnotations.isEmpty()) return p

            // As in copyWithTypeParams, the lazy value is unsynchronized and computed on first
            // access, not here.
            val newTypeParams =
                lazy(
                    LazyThreadSafetyMode.NONE,
                    InitLambda(19, p, additionalAnnotations)
                )

            // Unlike copyWithTypeParams, the source resolver is always kept, since no new parent
            // can be given.
            val components = p.components as ResolverComponents
            val visibility = p.typeResolver as TypeParamResolver
            return ResolutionContext(
                components,
                visibility,
                newTypeParams
            )
        }

        /**
         * Passes -1 as the feature, so every click built this way carries viewId -1 in its data
         * URI.
         */
        @Suppress("FunctionName")
        fun clickableStartActivity(
            x: WidgetModifier,
            context: Context,
            activity: Class<*>,
            value: Int,
            action: ActionParams
        ) =
            ClickableSupport.clickable(
                x,
                actionStartActivity(
                    createActionIntent(
                        context,
                        activity,
                        value,
                        action,
                        -1
                    ),
                    action
                )
            )

        @Suppress("FunctionName")
        fun createActionIntent(
            context: Context,
            activity: Class<*>,
            value: Int,
            action: ActionParams,
            feature: Int
        ): Intent {
            // Every intent targets IntentTrampolineActivity; the real activity is named only by
            // the callbackClass extra.
            return Intent(context, IntentTrampolineActivity::class.java).apply {
                // Intents that differ only in extras are equal under Intent.filterEquals, so
                // widget id, feature and parameters are folded into the action. For example,
                // "a.B", 7 and -1 give "ACTION_CALL_BACKa.B7-1" followed by the string form of the
                // parameters.
                this.action = "ACTION_CALL_BACK" +
                        activity.canonicalName +
                        value +
                        feature +
                        action
                // Limits delivery to components in the app's own package.
                this.setPackage(context.packageName)
                putExtra(
                    "WidgetActionReceiver:callbackClass",
                    activity.canonicalName
                )
                putExtra("WidgetActionReceiver:appWidgetId",
                value)
                putExtra(
                    "WidgetActionReceiver:parameters",
                    run {
                        // Each parameter key is stored by its name, so two keys with the same name
                        // leave one bundle entry.
                        val data = ArrayList(action.values.entries)
                        BundleFactory.bundleOf(
                            *Array(data.size) {
                                Pair(
                                    data[it].key.name,
                                    data[it].value
                                )
                            }
                        )
                    })
                // The data URI also differs per widget id and view id, which keeps pending intents
                // for different views from matching each other.
                data = Uri.Builder()
                    .scheme("widgeet-action")
                    .path("click")
                    .appendQueryParameter(
                        "appWidgetId",
                        value.toString()
                    )
                    .appendQueryParameter(
                        "viewId",
                        feature.toString()
                    )
                    .build()
            }
        }

        /**
         * Type 1 selects CutCorner; every other value, including 0 and negative numbers, gives
         * RoundedCorner.
         */
        fun createScrollerForType(type: Int): CornerStyle {
            return if (type == 1) {
                CutCorner()
            } else {
                RoundedCorner()
            }
        }

        /**
         * Wraps the block in a ContextBlockLambda and passes it to CoroutineOps.runInContext with
         * the main dispatcher.
         */
        suspend fun runOnMainDispatcher(block: suspend (Any?) -> Any?) {
            CoroutineOps.runInContext(
                DispatcherSet.main,
                ContextBlockLambda(block, null)
            )
        }

        // runSuspendCatching is in SuspendCatching.kt (in the build), moved out unchanged but for the marked lines.

        fun readNullableParcelable(parcel: android.os.Parcel, creator: Parcelable.Creator<*>): Any? {
            // Reads the presence flag written before the object; a nonzero int means an object
            // follows, so the writer must use the same int-then-object layout.
            return if (parcel.readInt() != 0) {
                creator.createFromParcel(parcel)
            } else null
        }

        /**
         * Replaces each "%s" in [template] with the string form of the next argument.
         * Null arguments become "null", and arguments whose toString() throws are
         * described instead. Arguments left over are appended in square brackets.
         *
         * @param template A string containing 0 or more "%s" placeholders.
         * @param objects  Arguments to be substituted into the placeholder positions.
         * @return The string produced by the substitution.
         */
        fun formatTemplate(template: String, vararg objects: Any?): String {
            // lenientToString handles nulls and objects whose toString() throws.
            val stringValues = Array(objects.size) { objectIndex ->
                val obj = objects[objectIndex]
                // Null arguments become the text "null" and never reach toString.
                if (obj == null) {
                    "null"
                } else {
                    try {
                        obj.toString()
                    } catch (thrown: Exception) {
                        // The fallback text uses the class name and identity hash, such as
                        // "Foo@1b6d3586", because the object's own toString cannot be used.
                        val objectString = "${obj.javaClass.name}@" +
                                Integer.toHexString(System.identityHashCode(obj))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING,
                                "com.google.common.base.Strings",
                                "lenientToString",
                                "Exception during lenientFormat for $objectString",
                                thrown
                            )
                        "<$objectString threw ${thrown::class.java.name}>"
                    }
                }
            }

            // Reserves the template length plus 16 characters per argument, so short arguments
            // need no reallocation.
            val builder =
                StringBuilder(template.length + objects.size * 16)
            var templateStart = 0
            var i = 0

            // Pairs placeholders with arguments from left to right; for example, "a %s b %s" with
            // (1, 2, 3) gives "a 1 b 2 [3]".
            while (i < objects.size) {
                val placeholderStart: Int =
                    template.indexOf("%s", templateStart)
                // With fewer placeholders than arguments the loop stops early; extra placeholders
                // stay as literal "%s".
                if (placeholderStart == -1) {
                    break
                }
                builder.append(
                    template,
                    templateStart,
                    placeholderStart
                )
                builder.append(stringValues[i++])
                // Skips the two characters of "%s" so that the next search starts after this
                // placeholder.
                templateStart = placeholderStart + 2
            }

            // Copies the rest of the template after the last substituted placeholder, or the whole
            // template when no substitution happened.
            builder.append(
                template,
                templateStart,
                template.length
            )

            // if we run out of placeholders, append the extra args in square braces
            if (i < objects.size) {
                // The first leftover needs no separator; later ones get ", ", so (x, y) beyond the
                // placeholders prints " [x, y]".
                builder.append(" [")
                    .append(stringValues[i++])
                while (i < objects.size) {
                    builder.append(", ")
                        .append(stringValues[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /** Emits a box node with the given modifier and alignment and runs [content] inside it. */
        fun renderBox(
            modifier: WidgetModifier?,
            alignment: BoxAlignment?,
            content: (Any?, Any?) -> Any?,
            composer: Recorder,
            changed: Int,
            defaults: Int
        ) {
            // Locals start as the arguments and are replaced by defaults only when the body runs,
            // so a skipped call restarts with the caller's values.
            var modifierValue = modifier
            var alignmentValue = alignment
            // The cast throws if the recorder is another implementation.
            val q = composer as RecorderImpl
            q.startRestartGroup(1959221577)
            val defaultModifier = defaults and 1
            // Each argument uses a 3-bit slot. A set default bit writes 6 into the modifier slot;
            // otherwise the modifier is compared when the caller gave no state, giving 4 if
            // changed and 2 if not.
            var dirty = if (defaultModifier != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (q.changed(modifierValue)) 4 else 2) or changed
            } else {
                changed
            }
            // The alignment slot, bits 4 to 6, works the same way, with 0x30 for defaulted and 32
            // or 16 from the comparison.
            val defaultAlignment = defaults and 2
            if (defaultAlignment != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (q.changed(alignmentValue)) 32 else 16)
            }
            // The content slot, bits 7 to 9, is compared whenever the caller gave no state, since
            // content has no default.
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (q.changed(content)) 256 else 128)
            }
            // 0x93 keeps bit 0 and the lowest bit of each slot; 146 means bit 0 clear and bits 1,
            // 4 and 7 set, so the body is skipped only when the recorder is skipping and every
            // argument is unchanged or defaulted.
            if ((dirty and 0x93) == 146 && q.isSkipping()) {
                q.skipToGroupEnd()
            } else {
                if (defaultModifier != 0) {
                    modifierValue = EmptyModifier.instance
                }
                if (defaultAlignment != 0) {
                    alignmentValue = BoxAlignment.defaultAlignment
                }
                // The same factory is used whether a node is created or reused.
                val factory = BoxFactory.instance
                q.startReplaceableGroup(578571862)
                val contentFlags = dirty and 0x380
                q.startReplaceableGroup(-548224868)
                // A recorder whose applier is not a WidgetApplier is reported through
                // RuntimeFunctions.invalidApplier before any node is touched.
                if (q.applier !is WidgetApplier) {
                    RuntimeFunctions.invalidApplier()
                }
                q.startNode()
                // Creates a node while inserting; otherwise it reuses the node already in the tree
                // at this position.
                if (q.inserting) {
                    q.createNode(factory)
                } else {
                    q.useNode()
                }
                // Modifier and alignment are applied as node updates before content runs, so
                // children are emitted into a box that is already set up.
                RuntimeFunctions.applyUpdate(BoxUpdaters.modifier, modifierValue, q)
                RuntimeFunctions.applyUpdate(BoxUpdaters.alignment, alignmentValue, q)
                // Moves the content slot down to bits 1 to 3; content dirty 256 becomes 256 shr 6
                // = 4, and 128 becomes 2.
                content.invoke(q, (contentFlags shr 6) and 0xe)
                // Closes the node first, then the two replaceable groups, in reverse order of
                // opening.
                q.end(true)
                q.end(false)
                q.end(false)
            }
            // A null scope means nothing read here can trigger a recomposition, so no restart
            // block is stored.
            val scope = q.endRestartGroup()
            if (scope != null) {
                // The restart reuses the caller's original changed and defaults masks, so a
                // recomposition computes the same defaults again.
                scope.block = BoxRestart(modifierValue, alignmentValue, content, changed, defaults, 2)
            }
        }

        fun observeStaggeredGridState(
            modifier: ScreenKey?,
            staggeredGridState: GridScrollState,
            composer: Recorder,
            changed: Int
        ) {
            val q = composer as RecorderImpl
            q.startRestartGroup(1564507490)
            // The state slot, bits 4 to 6, is always compared, regardless of what the caller
            // passed.
            val dirty = (if (q.changed(staggeredGridState)) 32 else 16) or changed
            // Runs the body unless bit 0 is clear and the state slot reads 16, meaning unchanged.
            if (q.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // True only when the slot holds exactly 32, meaning the state was reported or
                // found changed.
                val stateChanged = (dirty and 0x70) == 32
                var action = q.rememberedValue()
                // Builds a new ScrollLambda on first composition or when the state changes;
                // otherwise the remembered one is reused, so downstream comparisons see the same
                // instance.
                if (stateChanged || action === Sentinels.empty) {
                    action = ScrollLambda(staggeredGridState, null)
                    q.updateRememberedValue(action)
                }
                // Forwards with fixed flags 6 for the first argument; the remembered lambda is
                // compared inside observeViewModelAction.
                @Suppress("UNCHECKED_CAST")
                observeViewModelAction(modifier, action as (Any?) -> Any?, q, 6)
            } else {
                q.skipToGroupEnd()
            }
            val scope = q.endRestartGroup()
            if (scope != null) {
                scope.block = PairRestart(modifier, staggeredGridState, changed, 10)
            }
        }

        /**
         * Wraps one hint in a single-element set.
         */
        fun toAutofillTypes(x: String): AutofillTypes {
            return AutofillTypes(singletonSet(x))
        }

        @Suppress("FunctionName")
        fun toAutofillTypeArray(n: ContentKind): Array<String> {
            // Throws ClassCastException for any ContentKind that is not an AutofillTypes.
            return (n as AutofillTypes)
                .hints
                .toTypedArray()
        }

        /** Staggered grid with explicit defaults mask; unset parameters take their default values. */
        fun renderGridContent(
            modifier: GridState?,
            value: UiModifier?,
            contentPadding: Padding?,
            verticalArrangement: GridLayoutSpec?,
            horizontalArrangement: Int,
            contentSpacing: Float,
            verticalArrangementColor: ItemAlignment?,
            horizontalArrangementColor: FlingSpec?,
            itemMinSize: Boolean,
            itemAlignment: SnapSpec?,
            scrollableState: ScrollSpec?,
            color: OverscrollSpec?,
            contentInsets: ComposableBody?,
            composer: Recorder,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            // Slots in changed: modifier 0x6, value 0x30, padding 0x180, arrangement 0xc00,
            // spacing 0x6000, content spacing 0x30000, alignment 0x180000, fling 0xc00000, min
            // size 0x6000000, fixed boolean 0x30000000; changed1 holds a null instance, snap,
            // scroll, overscroll and content.
            val q = composer as RecorderImpl
            q.startRestartGroup(1860873769)
            // The grid state has no default bit, so it is compared whenever the caller gave no
            // state for its slot.
            var dirty = if ((changed and 6) == 0) {
                (if (q.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val defaultValue = defaults and 2
            if (defaultValue != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (q.changed(value)) 32 else 16)
            }
            val defaultPadding = defaults and 4
            var padding = contentPadding
            if (defaultPadding != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (q.changed(contentPadding)) 256 else 128)
            }
            val defaultArrangement = defaults and 8
            var arrangement = verticalArrangement
            if (defaultArrangement != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (q.changed(verticalArrangement)) 2048 else 1024)
            }
            val defaultSpacing = defaults and 0x10
            var spacing = horizontalArrangement
            if (defaultSpacing != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (q.changedInt(horizontalArrangement)) 16384 else 8192)
            }
            val defaultContentSpacing = defaults and 0x20
            var spacingValue = contentSpacing
            if (defaultContentSpacing != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (q.changedFloat(contentSpacing)) 131072 else 65536)
            }
            val defaultAlignment = defaults and 0x40
            var alignment = verticalArrangementColor
            if (defaultAlignment != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (q.changed(verticalArrangementColor)) 1048576 else 524288)
            }
            var fling = horizontalArrangementColor
            // Fling is compared only when it has no default; with default bit 0x80 set, the slot
            // is written as unchanged (4194304) without a comparison.
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or
                        (if ((defaults and 0x80) == 0 && q.changed(horizontalArrangementColor)) 8388608 else 4194304)
            }
            val defaultMinSize = defaults and 0x100
            var minSize = itemMinSize
            if (defaultMinSize != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (q.changedBoolean(itemMinSize)) 67108864 else 33554432)
            }
            // This slot always receives the constant false, so the value stays the same between
            // calls.
            if ((defaults and 0x200) != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (q.changedBoolean(false)) 536870912 else 268435456)
            }
            // The first slot of the second mask tracks a constant null instance, with its own
            // default bit 0x400.
            var dirty1 = if ((defaults and 0x400) != 0) {
                changed1 or 6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (q.changedInstance(null)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                // Snap, like fling and overscroll, counts as unchanged when its default is
                // requested, because the real value is remembered only later.
                dirty1 = dirty1 or (if ((defaults and 0x800) == 0 && q.changedInstance(itemAlignment)) 32 else 16)
            }
            val defaultScroll = defaults and 0x1000
            if (defaultScroll != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (q.changed(scrollableState)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if ((defaults and 0x2000) == 0 && q.changed(color)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (q.changedInstance(contentInsets)) 16384 else 8192)
            }
            val modifierValue: UiModifier?
            val snap: SnapSpec?
            val scroll: ScrollSpec?
            val overscroll: OverscrollSpec?
            if (q.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x2493) != 9362)) {
                q.startDefaults()
                // Caller bit 0 with valid defaults means the defaults were already computed, so
                // arguments are taken as given and no remembered default is evaluated again.
                if ((changed and 1) != 0 && !q.defaultsInvalid()) {
                    q.skipToGroupEnd()
                    if ((0x80 and defaults) != 0) {
                        // 0xfe3fffff clears bits 22 to 24, the fling slot, so the flags passed on
                        // no longer describe the caller's fling argument once a default is in use.
                        dirty = dirty and 0xfe3fffff.toInt()
                    }
                    if ((0x800 and defaults) != 0) {
                        dirty1 = dirty1 and 0x70.inv()
                    }
                    modifierValue = value
                    if ((0x2000 and defaults) != 0) {
                        dirty1 = dirty1 and 0x1c00.inv()
                    }
                    snap = itemAlignment
                    scroll = scrollableState
                    overscroll = color
                } else {
                    // Each default bit, when set, replaces the argument with a fixed value:
                    // RootModifier, zero padding, the standard layout, 0 spacing, 0f content
                    // spacing and the default alignment.
                    modifierValue = if (defaultValue != 0) RootModifier.instance else value
                    if (defaultPadding != 0) {
                        padding = Padding(0f, 0f, 0f, 0f)
                    }
                    if (defaultArrangement != 0) {
                        arrangement = GridLayoutSpec.standard
                    }
                    if (defaultSpacing != 0) {
                        spacing = 0
                    }
                    if (defaultContentSpacing != 0) {
                        spacingValue = 0f
                    }
                    if (defaultAlignment != 0) {
                        alignment = ItemAlignments.defaultAlignment
                    }
                    if ((0x80 and defaults) != 0) {
                        // Fling, snap and overscroll defaults are remembered through the recorder,
                        // so they stay stable across recompositions; fling and snap are keyed on
                        // the grid state's slot bits.
                        fling = CornerStyle.rememberFling(modifier, q, (dirty and 0xe) or 0x30000)
                        dirty = dirty and 0xfe3fffff.toInt()
                    }
                    if (defaultMinSize != 0) {
                        minSize = true
                    }
                    if ((0x800 and defaults) != 0) {
                        // Clearing 0x70 from the second mask drops the snap slot, as with fling
                        // above.
                        snap = CornerStyle.rememberSnap(modifier, q, (dirty and 0xe) or 0x1b0)
                        dirty1 = dirty1 and 0x70.inv()
                    } else {
                        snap = itemAlignment
                    }
                    scroll = if (defaultScroll != 0) ScrollSpec.standard else scrollableState
                    if ((0x2000 and defaults) != 0) {
                        overscroll = OverscrollDefaults.remember(q)
                        dirty1 = dirty1 and 0x1c00.inv()
                    } else {
                        overscroll = color
                    }
                }
                // Each default is resolved before endDefaults, and staggeredGrid is called only
                // afterwards.
                q.endDefaults()
                val shifted = dirty shr 6
                val shiftedLeft = dirty shl 12
                val shifted1 = dirty1 shl 6
                // The two flag values move each argument's slot into the position of the matching
                // parameter in staggeredGrid's argument order; the constant bits added there are
                // fixed flags.
                CommonFunctions.staggeredGrid(
                    modifierValue,
                    modifier,
                    padding,
                    fling,
                    minSize,
                    overscroll,
                    spacing,
                    spacingValue,
                    arrangement,
                    snap,
                    alignment,
                    scroll,
                    contentInsets,
                    q,
                    (dirty and 0x380) or ((dirty shr 3) and 0xe) or 0x6000 or ((dirty shl 3) and 0x70) or
                            ((dirty shr 18) and 0x1c00) or (shifted and 0x70000) or (shifted and 0x380000) or
                            ((dirty1 shl 12) and 0x1c00000) or (shiftedLeft and 0xe000000) or
                            (shiftedLeft and 0x70000000),
                    (shifted1 and 0x380) or ((dirty shr 9) and 0xe) or 0xc00 or (dirty1 and 0x70) or
                            (0xe000 and shifted) or ((dirty1 shl 9) and 0x70000) or (shifted1 and 0x380000)
                )
            } else {
                // A skipped call keeps the caller's values, so the restart below gets them rather
                // than defaults.
                q.skipToGroupEnd()
                modifierValue = value
                overscroll = color
                snap = itemAlignment
                scroll = scrollableState
            }
            val scope = q.endRestartGroup()
            if (scope != null) {
                // The restart gets the resolved padding, arrangement, spacing and the other
                // values, together with the original masks.
                scope.block = GridRestart(
                    modifier, modifierValue, padding, arrangement, spacing, spacingValue, alignment, fling,
                    minSize, snap, scroll, overscroll, contentInsets, changed, changed1, defaults
                )
            }
        }

        /** Staggered grid that fills in the default layout, fling, snap, scroll and overscroll values. */
        @Suppress("FunctionName")
        fun updateDenseGridItems(
            modifier: GridState?,
            value: RootModifier?,
            contentPadding: Padding?,
            verticalArrangement: GridLayoutSpec?,
            horizontalArrangement: Int,
            contentSpacing: Float,
            verticalArrangementColor: ItemAlignment?,
            horizontalArrangementColor: FlingSpec?,
            itemMinSize: Boolean,
            itemAlignment: SnapSpec?,
            scrollableState: ScrollSpec?,
            contentInsets: ComposableBody?,
            composer: Recorder,
            changed: Int
        ) {
            val q = composer as RecorderImpl
            q.startRestartGroup(1163833967)
            // Every comparable argument is checked at each call whatever bits the caller gave, and
            // the other slots are fixed to unchanged constants.
            val dirty = changed or (if (q.changed(modifier)) 4 else 2) or 0x30 or
                    (if (q.changed(contentPadding)) 256 else 128) or 0xc00 or
                    (if (q.changedInt(horizontalArrangement)) 16384 else 8192) or
                    (if (q.changedFloat(contentSpacing)) 131072 else 65536) or
                    (if (q.changed(verticalArrangementColor)) 1048576 else 524288) or 0x36400000
            val modifierValue: RootModifier?
            val arrangement: GridLayoutSpec?
            val scroll: ScrollSpec?
            val snap: SnapSpec?
            val fling: FlingSpec?
            var minSize = itemMinSize
            // Skips only when bit 0 is clear and every compared argument is unchanged.
            if (q.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                q.startDefaults()
                val gridFlags: Int
                // When defaults are valid, the caller's values pass through unchanged; otherwise
                // value, arrangement, fling, snap, scroll and min size are all replaced, so those
                // arguments only matter in the first case.
                if ((changed and 1) != 0 && !q.defaultsInvalid()) {
                    q.skipToGroupEnd()
                    arrangement = verticalArrangement
                    fling = horizontalArrangementColor
                    snap = itemAlignment
                    scroll = scrollableState
                    // Clears the fling slot, bits 22 to 24, in both branches, since fling may be a
                    // remembered default.
                    gridFlags = dirty and 0xfe3fffff.toInt()
                    modifierValue = value
                } else {
                    modifierValue = RootModifier.instance
                    arrangement = GridLayoutSpec.standard
                    // Fling and snap are remembered per grid state, like the defaults inside
                    // renderGridContent.
                    fling = CornerStyle.rememberFling(modifier, q, (dirty and 0xe) or 0x30000)
                    snap = CornerStyle.rememberSnap(modifier, q, (dirty and 0xe) or 0x1b0)
                    scroll = ScrollSpec.standard
                    gridFlags = 0xfe3fffff.toInt() and dirty
                    minSize = true
                }
                q.endDefaults()
                // Overscroll is remembered again at every call, and a defaults mask of 0 means
                // renderGridContent fills in no defaults itself.
                renderGridContent(
                    modifier,
                    modifierValue,
                    contentPadding,
                    arrangement,
                    horizontalArrangement,
                    contentSpacing,
                    verticalArrangementColor,
                    fling,
                    minSize,
                    snap,
                    scroll,
                    OverscrollDefaults.remember(q),
                    contentInsets,
                    q,
                    gridFlags and 0x7ffffffe,
                    24966,
                    0
                )
            } else {
                // On skip, the caller's arguments are kept for the restart.
                q.skipToGroupEnd()
                modifierValue = value
                arrangement = verticalArrangement
                fling = horizontalArrangementColor
                snap = itemAlignment
                scroll = scrollableState
            }
            val scope = q.endRestartGroup()
            if (scope != null) {
                scope.block = GridDefaultsRestart(
                    modifier, modifierValue, contentPadding, arrangement, horizontalArrangement, contentSpacing,
                    verticalArrangementColor, fling, minSize, snap, scroll, contentInsets, changed
                )
            }
        }

        fun renderToggleRow(
            checked: Boolean,
            onToggle: (Any?, Any?) -> Any?,
            composer: Recorder,
            changed: Int
        ) {
            val q = composer as RecorderImpl
            q.startRestartGroup(1818896922)
            // Both arguments are always compared: checked in bits 1 to 3 and the callback in bits
            // 4 to 6.
            val dirty = (if (q.changedBoolean(checked)) 4 else 2) or changed or
                    (if (q.changedInstance(onToggle)) 32 else 16)
            // 0x13 keeps bit 0 and each slot's lowest bit; 18 means both arguments are unchanged
            // and bit 0 is clear.
            if ((dirty and 0x13) == 18 && q.isSkipping()) {
                q.skipToGroupEnd()
            } else {
                // 0x7e keeps both slots and drops bit 0 before passing the flags on.
                ToggleRow.render(checked, onToggle, q, dirty and 0x7e)
            }
            val scope = q.endRestartGroup()
            if (scope != null) {
                scope.block = ToggleRestart(checked, onToggle, changed, 2)
            }
        }

        fun observeViewModelAction(
            modifier: ScreenKey?,
            action: (Any?) -> Any?,
            composer: Recorder,
            changed: Int
        ) {
            val q = composer as RecorderImpl
            q.startRestartGroup(1270133371)
            // Only the action is compared; the screen key in the first slot is taken from the
            // caller's bits.
            val dirty = (if (q.changedInstance(action)) 32 else 16) or changed
            var matches = true
            if (q.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // Throws IllegalStateException when no ViewModelStoreOwner is provided.
                val owner = OwnerLocal.current(q)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // An owner without a default factory gets empty creation extras.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    EmptyExtras.instance
                }
                // The cast throws if the lookup returns something other than a GridViewModel.
                val viewModel = ViewModelLookup.get(
                    GridViewModel::class,
                    owner, null, null, extras, q) as GridViewModel
                val gridState = FlowStates.collect(viewModel.state, q)
                // Compares by reference, so an equal but distinct screen key does not count as a
                // match.
                if ((gridState.value as GridUiState).screen !== modifier) {
                    matches = false
                }
                val events = (gridState.value as GridUiState).events
                // Boolean or evaluates both sides, so both comparisons run on every call and each
                // reads its stored value in the same order.
                val resetChanged = q.changedBoolean(matches) or q.changedInstance(viewModel)
                var onReset = q.rememberedValue()
                val empty = Sentinels.empty
                // The reset callback is rebuilt when the match or the view model changes; the
                // action callback below is rebuilt when the match or the action changes.
                if (resetChanged || onReset === empty) {
                    onReset = TapLambda(matches, viewModel, 5)
                    q.updateRememberedValue(onReset)
                }
                val actionChanged = q.changedBoolean(matches) or q.changedInstance(action)
                var onAction = q.rememberedValue()
                if (actionChanged || onAction === empty) {
                    onAction = ActionLambda(matches, action, null)
                    q.updateRememberedValue(onAction)
                }
                // Both remembered values are read in a fixed order, so adding or removing one
                // would shift the slot read by the next.
                @Suppress("UNCHECKED_CAST")
                CommonFunctions.gridEffect(events, onReset as () -> Any?, onAction as (Any?) -> Any?, q, 0)
            } else {
                q.skipToGroupEnd()
            }
            val scope = q.endRestartGroup()
            if (scope != null) {
                scope.block = PairRestart(modifier, action, changed, 11)
            }
        }

        fun renderWidgetContent(
            appWidgetId: Int,
            widgetKey: String,
            config: WidgetConfig,
            style: WidgetStyle,
            composer: Recorder,
            changed: Int
        ) {
            val q = composer as RecorderImpl
            q.startRestartGroup(-535900196)
            // Slots: widget id 0x6, key 0x30, config 0x180, style 0xc00.
            var dirty = if ((changed and 6) == 0) {
                (if (q.changedInt(appWidgetId)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (q.changed(widgetKey)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Caller bit 0x200 selects an instance comparison for config; otherwise changed is
                // used. The same applies to style with bit 0x1000.
                val configChanged = if ((changed and 0x200) == 0) q.changed(config) else q.changedInstance(config)
                dirty = dirty or (if (configChanged) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                val styleChanged = if ((changed and 0x1000) == 0) q.changed(style) else q.changedInstance(style)
                dirty = dirty or (if (styleChanged) 2048 else 1024)
            }
            // 0x493 keeps bit 0 and the lowest bit of the four slots; 1170 means all four are
            // unchanged and bit 0 is clear, and only then may the body be skipped.
            if (q.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val navigator = d2_2.f0(emptyArray<RouteNavigator>(), q)
                // Provides the navigator, the config's settings and data, the widget id and the
                // key to the whole body.
                val provided = arrayOf(
                    WidgetLocals.navigator.provides(navigator),
                    WidgetLocals.settings.provides(config.settings),
                    WidgetLocals.data.provides(config.data),
                    WidgetLocals.appWidgetId.provides(appWidgetId),
                    WidgetLocals.widgetKey.provides(widgetKey)
                )
                // The body lambda is remembered under a fixed key, so it is the same instance
                // across recompositions.
                RuntimeFunctions.provideValues(
                    provided,
                    ComposableLambdas.remember(2042012828, WidgetBodyLambda(navigator, config, style, 14), q),
                    q,
                    56
                )
            } else {
                q.skipToGroupEnd()
            }
            val scope = q.endRestartGroup()
            if (scope != null) {
                scope.block = ContentRestart(appWidgetId, widgetKey, config, style, changed)
            }
        }

        fun renderWidgetItem(appWidgetId: Int, changed: Int, composer: Recorder) {
            val q = composer as RecorderImpl
            q.startRestartGroup(1149037379)
            // Only the widget id is tracked, in bits 1 to 3.
            val dirty = if ((changed and 6) == 0) {
                (if (q.changedInt(appWidgetId)) 4 else 2) or changed
            } else {
                changed
            }
            // The body runs unless bit 0 is clear and the id slot reads unchanged.
            if (q.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // A negative id renders nothing; the restart group is still closed and a restart
                // block stored before returning.
                if (appWidgetId < 0) {
                    val scope = q.endRestartGroup()
                    if (scope != null) {
                        scope.block = WidgetRestart(appWidgetId, changed, 1)
                    }
                    return
                }
                val context = q.consume(LocalContext) as Context
                var keyState = q.rememberedValue()
                val empty = Sentinels.empty
                // The key is created once per composition position and survives recomposition.
                if (keyState === empty) {
                    // The first segment of a random UUID is the initial widget key.
                    val uuid = UUID.randomUUID().toString()
                    // Keeps the part before the first hyphen, which is eight hex digits.
                    keyState = RuntimeFunctions.mutableStateOf(uuid.split("-").first())
                    q.updateRememberedValue(keyState)
                }
                val key = keyState as MutableValue
                var configState = q.rememberedValue()
                var style: WidgetStyle? = null
                // The config state starts null; the loader below is what fills it.
                if (configState === empty) {
                    configState = RuntimeFunctions.mutableStateOf(null)
                    q.updateRememberedValue(configState)
                }
                val config = configState as MutableValue
                val idFlags = dirty and 0xe
                // idFlags is 4 when the id was reported or found changed, so a new id or context
                // builds a new loader.
                val loadChanged = (idFlags == 4) or q.changedInstance(context)
                var loader = q.rememberedValue()
                if (loadChanged || loader === empty) {
                    loader = LoadWidgetLambda(appWidgetId, config, context, null)
                    q.updateRememberedValue(loader)
                }
                @Suppress("UNCHECKED_CAST")
                RuntimeFunctions.launchedEffect(loader as (Any?, Any?) -> Any?, appWidgetId, q)
                // Until a config is loaded, the function returns early and shows nothing; the
                // state update then recomposes it.
                if ((config.value as WidgetConfig?) == null) {
                    val scope = q.endRestartGroup()
                    if (scope != null) {
                        scope.block = WidgetRestart(appWidgetId, changed, 2)
                    }
                    return
                }
                // A config carrying a non-empty widget key replaces the random key; an empty or
                // null key leaves the random one.
                val value = config.value as WidgetConfig?
                if (value != null) {
                    val currentKey = value.widgetKey
                    if (currentKey != null && currentKey.length > 0) {
                        val value1 = config.value as WidgetConfig?
                        if (value1 != null) {
                            val newKey = value1.widgetKey
                            if (newKey != null) {
                                key.value = newKey
                            }
                        }
                    }
                }
                val current = config.value as WidgetConfig?
                val data = current?.data
                if (data != null) {
                    // Looks up the style by the data's class; unregistered classes get the
                    // fallback style.
                    val registered = WidgetRegistry.styles[data.javaClass] as WidgetStyle?
                    style = registered ?: Styles.fallback
                }
                // A config whose data is null leaves style null, so nothing is rendered.
                if (style == null) {
                    val scope = q.endRestartGroup()
                    if (scope != null) {
                        scope.block = WidgetRestart(appWidgetId, changed, 3)
                    }
                    return
                }
                val value2 = config.value as WidgetConfig?
                if (value2 == null) {
                    // Each outcome opens a replace group with its own key, so switching between
                    // them replaces the content instead of reusing it.
                    q.startReplaceGroup(84447585)
                    q.end(false)
                } else {
                    q.startReplaceGroup(84447586)
                    // 0x1000 makes renderWidgetContent compare the style by instance, and idFlags
                    // forwards the id's slot.
                    renderWidgetContent(appWidgetId, key.value as String, value2, style, q, idFlags or 0x1000)
                    q.end(false)
                }
            } else {
                q.skipToGroupEnd()
            }
            val scope = q.endRestartGroup()
            if (scope != null) {
                scope.block = WidgetRestart(appWidgetId, changed, 4)
            }
        }

        fun classIdAt(table: NameTable, index: Int): ClassRef {
            // Builds a class reference from the qualified name and the local flag stored at the
            // same index.
            return ClassRef.of(table.qualifiedName(index), table.isLocal(index))
        }

        fun nameAt(table: NameTable, index: Int): NameRef {
            // Wraps the string stored at the index.
            return NameRef.of(table.string(index))
        }
    }
}
