/*
 * Packs many two-argument lambdas into one class, where the switchId fixed at construction picks
 * which branch of invoke runs on every call. Composable branches take a Composer and a
 * changed-flags Int. They test the flags through Composer2.shouldExecute and either emit content
 * or call skipToGroupEnd; several only forward to another screen with fresh flags. Selector
 * branches read pager or layout state and return a list. Koin branches take a Scope and a
 * ParametersHolder and build a chain in which Context gives an HTTP cache, the cache an
 * OkHttpClient, the client a Retrofit, Retrofit an ApiService, and ApiService with AppPrefs a
 * DataSource that StateHolder needs, so each definition needs the earlier ones resolvable in the
 * same scope. Two icon branches build their vector image once and keep it in a static field for
 * later calls.
 */
package app.compose3

import android.content.Context
import app.animation.Orientation
import app.api.ApiService
import app.api.AppPrefs
import app.api.BaseUrlHolder
import app.api.ErrorInterceptor
import app.common.CommonUtils
import app.data.DataSource
import app.graphics.Color2
import app.graphics.SolidColor
import app.graphics.TintFilter
import app.holder.StateHolder
import app.icons.PathParser
import app.image.ImageComposables
import app.lambdas.Modifiers
import app.lambdas.Theme
import app.layout.LayoutInfo
import app.modifier.EmptyModifier
import app.pager.PagerStateHolder
import app.panel.PanelScreen
import app.photoframe.PhotoFrameRepository
import app.runtime.ComposeUtils
import app.runtime.Composer
import app.runtime.Composer2
import app.runtime.FloatValue
import app.runtime.IntValue
import app.screens.Screens
import app.state.StateScope
import app.util.Utils
import app.vector.IconBuilder
import app.vector.PathBuilder
import app.widget.rate.RateDialogHost
import app.widget10.IconComposable
import app.widget10.LocalColors
import app.widget10.LocalColorsKey
import coil3.ImageLoader
import com.google.android.gms.internal.play_billing.CacheDirs
import json.JsonConfig
import java.io.File
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Holds nothing but the branch selector. Any value not matched by a numbered branch, including
 * negatives, runs the else branch.
 */
class LambdaDispatcher(@JvmField val switchId: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is not used; only the second selects the body.
    constructor(ignored: Int, switchId: Int) : this(switchId)

    /**
     * Casts p1 and p2 to the types the chosen branch expects, so a wrong pair, such as a Scope
     * given to a composable branch, fails with ClassCastException before any work is done.
     * Composable branches return Unit, while selector and factory branches return the value they
     * build.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchId) {
            0 -> {
                val composer = p1 as Composer
                val _ignored = p2 as Int
                // Ignores the incoming flags and passes updateChangedFlags(1) instead, so the
                // flags ViewModelHolder.content receives never depend on p2.
                ViewModelHolder.content(composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val scope = p1 as StateScope
                val pagerState = p2 as PagerStateHolder
                // List equality compares element by element, so two results differ whenever the
                // page, the offset or the count differs. The offset goes to CommonUtils.coerceIn
                // with bounds -0.5 and 0.5; if it clamps as those arguments suggest, an offset of
                // 0.7 comes back as 0.5.
                return listOf(
                    (pagerState.scrollPosition.currentPage as IntValue).intValue(),
                    CommonUtils.coerceIn(
                        (pagerState.scrollPosition.currentPageOffsetFraction as FloatValue).floatValue(),
                        -0.5f,
                        0.5f
                    ),
                    pagerState.pageCount()
                )
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Only the low two bits of changed decide shouldRun. For example, changed 2 gives
                // 2 and 3 = 2, so shouldRun is false; changed 3 gives 3, so it is true; changed 6
                // gives 2 again, so it is false. Bit 0 is passed on separately as skipFlag.
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as Composer2
                // This branch emits nothing when shouldExecute is true; only the false case does
                // anything, telling the composer to skip to the end of the current group.
                if (!impl.shouldExecute(skipFlag, shouldRun)) {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as Composer2
                if (impl.shouldExecute(skipFlag, shouldRun)) {
                    // The built icon is kept in PathParser.cachedFont, so the path commands below
                    // run only on a call that finds the field null. Later calls, from this or any
                    // other dispatcher instance, reuse that same object.
                    var path = PathParser.cachedFont
                    if (path == null) {
                        val image = IconBuilder("Filled.DataUsage", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val brush = SolidColor(Color2.black)
                        val pathBuilder = PathBuilder(0, false)
                        // Two closed subpaths follow, each started by a moveTo. Relative commands
                        // offset from the current point, so verticalLineToRelative(3.03f) after
                        // moveTo(13.0f, 2.05f) ends at (13.0, 5.08).
                        pathBuilder.moveTo(13.0f, 2.05f)
                        pathBuilder.verticalLineToRelative(3.03f)
                        pathBuilder.curveToRelative(3.39f, 0.49f, 6.0f, 3.39f, 6.0f, 6.92f)
                        pathBuilder.curveToRelative(0.0f, 0.9f, -0.18f, 1.75f, -0.48f, 2.54f)
                        pathBuilder.lineToRelative(2.6f, 1.53f)
                        pathBuilder.curveToRelative(0.56f, -1.24f, 0.88f, -2.62f, 0.88f, -4.07f)
                        pathBuilder.curveToRelative(0.0f, -5.18f, -3.95f, -9.45f, -9.0f, -9.95f)
                        pathBuilder.close()
                        pathBuilder.moveTo(12.0f, 19.0f)
                        pathBuilder.curveToRelative(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f)
                        pathBuilder.curveToRelative(0.0f, -3.53f, 2.61f, -6.43f, 6.0f, -6.92f)
                        pathBuilder.verticalLineTo(2.05f)
                        pathBuilder.curveToRelative(-5.06f, 0.5f, -9.0f, 4.76f, -9.0f, 9.95f)
                        pathBuilder.curveToRelative(0.0f, 5.52f, 4.47f, 10.0f, 9.99f, 10.0f)
                        pathBuilder.curveToRelative(3.31f, 0.0f, 6.24f, -1.61f, 8.06f, -4.09f)
                        pathBuilder.lineToRelative(-2.6f, -1.53f)
                        pathBuilder.curveTo(16.17f, 17.98f, 14.21f, 19.0f, 12.0f, 19.0f)
                        pathBuilder.close()
                        // The fill is fixed black here; the colour that follows the theme reaches
                        // IconComposable separately, through LocalColors.iconTint.
                        IconBuilder.addPath(image, pathBuilder.nodes, brush, 1.0f, 2, 1.0f)
                        path = image.build()
                        // The field is written only after build returns, so a failure while
                        // building leaves it null and the next call tries again.
                        PathParser.cachedFont = path
                    }
                    // consume reads the LocalColors provided above this content in the
                    // composition, so the tint changes with whatever colours an ancestor supplies.
                    IconComposable(
                        path,
                        null,
                        Modifiers.padding(EmptyModifier.instance, 26).then(Theme.fillModifier),
                        (impl.consume(LocalColorsKey.key) as LocalColors).iconTint,
                        impl,
                        432,
                        0
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as Composer2
                if (impl.shouldExecute(skipFlag, shouldRun)) {
                    // painterResource takes impl, so it is called only in the executing path and
                    // never in the skip path.
                    val painter = CommonUtils.painterResource(2131235154, 0, impl)
                    val modifier = Modifiers.padding(EmptyModifier.instance, 26).then(Theme.fillModifier)
                    val color = (impl.consume(LocalColorsKey.key) as LocalColors).iconTint
                    // Uses the same padding-then-fill modifier as the icon branch above, but wraps
                    // the LocalColors.iconTint colour in a TintFilter instead of passing the
                    // colour directly.
                    ImageComposables.image(
                        painter,
                        null,
                        modifier,
                        null,
                        null,
                        0.0f,
                        TintFilter(color, 5),
                        impl,
                        440,
                        56
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val _ignored = p2 as Int
                // Same forwarding shape as branch 0, for Screens.primaryScreen.
                Screens.primaryScreen(composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val _ignored = p2 as Int
                // Same forwarding shape as branch 0, for Screens.secondaryScreen.
                Screens.secondaryScreen(composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                val _ignored = p2 as Int
                val impl = composer as Composer2
                // The replace group must be closed by endGroup before returning, so paddingValues
                // is computed between the two calls. Returning in between would leave the group
                // open and unbalance the composer's group stack.
                impl.startReplaceGroup(-944381154)
                val values = Modifiers.paddingValues(0, 14)
                impl.endGroup(false)
                // Returns the padding values rather than Unit, so whoever calls this lambda gets a
                // value back.
                return values
            }
            8 -> {
                val composer = p1 as Composer
                val _ignored = p2 as Int
                RateDialogHost(composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            9 -> {
                val scope = p1 as StateScope
                val layoutInfo = p2 as LayoutInfo
                // Returns the current position together with a Boolean that is true only when the
                // orientation value equals Orientation.Vertical; every other orientation gives
                // false.
                return listOf(
                    layoutInfo.position.current(),
                    (layoutInfo.orientation.value as Orientation) == Orientation.Vertical
                )
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as Composer2
                // Same emit-nothing shape as branch 2.
                if (!impl.shouldExecute(skipFlag, shouldRun)) {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                val _ignored = p2 as Int
                // Same forwarding shape as branch 0, for PanelScreen.content.
                PanelScreen.content(composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            12 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // The qualifier name must match the one the image loader is registered under, or
                // scope.get cannot resolve it.
                val qualifier = StringQualifier("photo_frame")
                val photoFrameRepo = scope.get(ImageLoader::class, qualifier, null) as ImageLoader
                // The repository receives the loader found under the qualifier, not an unqualified
                // ImageLoader, so a default loader elsewhere in the graph is not picked up.
                return PhotoFrameRepository(photoFrameRepo)
            }
            13 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Resolves Context without the wrapping used in branch 17, so a missing Context
                // surfaces here as Koin's own exception.
                val context = scope.get(Context::class, null, null) as Context
                // The params holder is not read; the loader is built from the resolved Context
                // alone.
                return photoFrameImageLoader(context)
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as Composer2
                // Same emit-nothing shape as branch 2.
                if (!impl.shouldExecute(skipFlag, shouldRun)) {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as Composer2
                // Same emit-nothing shape as branch 2.
                if (!impl.shouldExecute(skipFlag, shouldRun)) {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val apiService = scope.get(ApiService::class, null, null) as ApiService
                val appPrefs = scope.get(AppPrefs::class, null, null) as AppPrefs
                // DataSource needs the types built by branches 20 and 21. Whether each call shares
                // one instance of them depends on how those definitions were registered.
                return DataSource(apiService, appPrefs)
            }
            17 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Only a missing definition is turned into MissingAndroidContextException; any
                // other exception from scope.get propagates unchanged.
                val context = try {
                    scope.get(Context::class, null, null) as Context
                } catch (e: NoDefinitionFoundException) {
                    throw MissingAndroidContextException(
                        "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."
                    )
                }
                // The cache lives in a fixed "http_cache" subfolder of the app cache directory, so
                // every resolution uses the same folder. The recovered call carries no size; 10 MiB
                // is a guess.
                return Cache(File(context.cacheDir, "http_cache"), 10L * 1024 * 1024)
            }
            18 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val builder = OkHttpClient.Builder()
                // The client depends on the Cache definition, so that definition must be
                // resolvable in the same scope.
                val cache = scope.get(Cache::class, null, null) as Cache
                builder.cache(cache)
                // Adding to interceptors() rather than networkInterceptors() makes
                // ErrorInterceptor an application interceptor: it runs once per call and also sees
                // responses that the cache serves.
                builder.interceptors().add(ErrorInterceptor(0))
                return builder.build()
            }
            19 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val adapterFactories = ArrayList<Converter.Factory>()
                // The base URL is read from BaseUrlHolder when this definition is resolved, so
                // later changes to that value do not reach a Retrofit already built. A null value
                // fails requireNonNull with the message baseUrl == null.
                val baseUrl = BaseUrlHolder.baseUrl.value as String?
                Objects.requireNonNull(baseUrl, "baseUrl == null")
                // toHttpUrl throws IllegalArgumentException for a string that is not a valid http
                // or https URL, so a malformed value fails before the slash check.
                val retrofit = baseUrl!!.toHttpUrl()
                val pathSegments = retrofit.pathSegments
                // HttpUrl keeps a trailing empty segment when the path ends in a slash. A path of
                // /api/ has segments [api, ""] and passes, while /api has [api] and throws.
                if ("" != pathSegments[pathSegments.size - 1]) {
                    throw IllegalArgumentException("baseUrl must end in /: $retrofit")
                }
                // Taking the client from the scope means the cache and ErrorInterceptor from
                // branch 18 apply to every request Retrofit makes.
                val httpClient = scope.get(OkHttpClient::class, null, null) as OkHttpClient
                val gson = JsonConfig.json
                val mediaType = "application/json".toMediaType()
                adapterFactories.add(gson.asConverterFactory(mediaType))
                // Call adapters start from an empty list, so only the platform defaults end up in
                // it. The final converter order is Retrofit's built-in converters, then the JSON
                // factory, then the platform defaults.
                val builder = Retrofit.Builder().baseUrl(retrofit).client(httpClient)
                adapterFactories.forEach { builder.addConverterFactory(it) }
                return builder.build()
            }
            20 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val retrofit = scope.get(Retrofit::class, null, null) as Retrofit
                // A class or other non-interface type is rejected before the hierarchy walk
                // starts.
                if (!ApiService::class.java.isInterface) {
                    throw IllegalArgumentException("API declarations must be interfaces.")
                }
                // Walk the interface and all of its super-interfaces.
                val deque = ArrayDeque<Class<*>>(1)
                deque.add(ApiService::class.java)
                while (!deque.isEmpty()) {
                    val candidate = deque.removeFirst()
                    // Rejects any generic interface in the hierarchy. If ApiService extended
                    // Base<T>, Base would be dequeued second and the message would read Type
                    // parameters are unsupported on Base which is an interface of ApiService.
                    if (candidate.typeParameters.size != 0) {
                        val message = StringBuilder("Type parameters are unsupported on ")
                        message.append(candidate.name)
                        if (candidate != ApiService::class.java) {
                            message.append(" which is an interface of ")
                            message.append(ApiService::class.java.name)
                        }
                        throw IllegalArgumentException(message.toString())
                    }
                    // Appends the direct super-interfaces at the back, so the walk is
                    // breadth-first and stops once every interface it reached has been removed.
                    Collections.addAll(deque, *candidate.interfaces)
                }
                // Every ApiService call on the returned object goes through the resolved Retrofit.
                var result = retrofit.create(ApiService::class.java)
                return result
            }
            21 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // The Context comes from the scope without wrapping, so a missing Context fails
                // here with Koin's own exception.
                return AppPrefs(scope.get(Context::class, null, null) as Context)
            }
            22 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // StateHolder depends only on DataSource, but DataSource needs ApiService and
                // AppPrefs, so the whole chain from Context through Retrofit must resolve for this
                // to succeed.
                return StateHolder(
                    scope.get(DataSource::class, null, null) as DataSource
                )
            }
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as Composer2
                if (impl.shouldExecute(skipFlag, shouldRun)) {
                    // The size is applied first and the padding wraps the sized modifier.
                    val modifier = Modifiers.padding(Theme.size(EmptyModifier.instance, 25), 4)
                    // The icon comes from CacheDirs.colorPickerIcon() rather than a local builder.
                    // The text Color Picker fills the second argument, where branch 3 passes null,
                    // and the colour argument is 0L instead of a LocalColors value.
                    IconComposable(CacheDirs.colorPickerIcon(), "Color Picker", modifier, 0L, impl, 432, 8)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as Composer2
                // Same emit-nothing shape as branch 2; branches 24 through 28 are all identical to
                // it.
                if (!impl.shouldExecute(skipFlag, shouldRun)) {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as Composer2
                if (!impl.shouldExecute(skipFlag, shouldRun)) {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as Composer2
                // Same emit-nothing shape as branch 2.
                if (!impl.shouldExecute(skipFlag, shouldRun)) {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as Composer2
                if (!impl.shouldExecute(skipFlag, shouldRun)) {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as Composer2
                // Same emit-nothing shape as branch 2.
                if (!impl.shouldExecute(skipFlag, shouldRun)) {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Handles every switchId not matched above, including negatives and any value past
                // 28.
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as Composer2
                if (impl.shouldExecute(skipFlag, shouldRun)) {
                    val modifier = Theme.size(EmptyModifier.instance, 30)
                    // Cached in Utils.primaryFont in the same way branch 3 uses
                    // PathParser.cachedFont. The two fields hold different icons, so swapping them
                    // would draw the wrong image.
                    var path = Utils.primaryFont
                    if (path == null) {
                        val image = IconBuilder("Filled.AddCircleOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val brush = SolidColor(Color2.black)
                        val pathBuilder = PathBuilder(0, false)
                        // The first subpath starts at (13, 7). horizontalLineToRelative(-2.0f)
                        // reaches (11, 7), verticalLineToRelative(4.0f) reaches (11, 11), and
                        // lineTo(7.0f, 11.0f) then moves in absolute coordinates.
                        pathBuilder.moveTo(13.0f, 7.0f)
                        pathBuilder.horizontalLineToRelative(-2.0f)
                        pathBuilder.verticalLineToRelative(4.0f)
                        pathBuilder.lineTo(7.0f, 11.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(4.0f)
                        pathBuilder.verticalLineToRelative(4.0f)
                        pathBuilder.horizontalLineToRelative(2.0f)
                        pathBuilder.verticalLineToRelative(-4.0f)
                        pathBuilder.horizontalLineToRelative(4.0f)
                        pathBuilder.verticalLineToRelative(-2.0f)
                        pathBuilder.horizontalLineToRelative(-4.0f)
                        pathBuilder.lineTo(13.0f, 7.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(12.0f, 2.0f)
                        pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        // Each reflective curve mirrors the previous curve's second control point
                        // about the current point, so it takes only one control point plus the end
                        // point.
                        pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                        pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                        pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                        pathBuilder.close()
                        // The third subpath starts at (12, 20) and is closed on its own like the
                        // two before it.
                        pathBuilder.moveTo(12.0f, 20.0f)
                        pathBuilder.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                        pathBuilder.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
                        pathBuilder.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
                        pathBuilder.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f)
                        pathBuilder.close()
                        IconBuilder.addPath(image, pathBuilder.nodes, brush, 1.0f, 2, 1.0f)
                        path = image.build()
                        Utils.primaryFont = path
                    }
                    // Uses actionTint rather than the iconTint used in branches 3 and 4, and
                    // passes the text Add to clipboard as the second argument.
                    IconComposable(
                        path,
                        "Add to clipboard",
                        modifier,
                        (impl.consume(LocalColorsKey.key) as LocalColors).actionTint,
                        impl,
                        432,
                        0
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
