/*
 * A single callback class whose invoke switches on target, so one class serves many unrelated
 * one-argument call sites. Targets 0–2, 14–16 and 20–22 answer widget queries with fixed values or
 * targetPkg. Targets 5–10 turn a packed text selection into a DeleteSurroundingText or null.
 * Targets 11–13 build a scroll position, link-style ranges and a semantics flag. Targets 17, 18
 * and 23–26 register Koin singletons in the given module, 19 lists text-processing activities, and
 * 27 and 28 give an iterator and a null test. Any other target, including negatives, treats the
 * argument as a GraphicsLayerScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.palette.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import player.bean.CommonPlayerBean
import app.api.ApiService
import app.api.AppPrefs
import app.compose3.LambdaDispatcher
import app.data.DataSource
import app.holder.StateHolder
import app.photoframe.PhotoFrameRepository
import coil3.ImageLoader
import edits.DeleteSurroundingText
import edits.EditState
import frames.FrameData
import gestures.Orientation
import graphics.GraphicsLayerScope
import lists.Lists
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import retrofit2.Retrofit
import semantics.SemanticsProperties
import semantics.SemanticsReceiver
import seq.ItemSequence
import text.AnnotatedRange
import text.LinkAnnotation
import text.SpanStyle
import text.TextInput
import textfield.CodePoints
import textfield.ScrollPosition
import textstate.SelectionState

/** Single-argument callbacks shared by several call sites; [target] selects the behaviour. */
@OptIn(KoinInternalApi::class)
class DispatchLambda(
    val target: Int
) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type it expects, or applies !! to it, so a wrong or null
     * argument throws before any result is produced. rootQualifier is read on every call but used
     * only by the Koin branches.
     */
    override fun invoke(p1: Any?): Any? {
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        var edit: DeleteSurroundingText? = null
        return when (target) {
            0 -> {
                p1 as CommonPlayerBean
                true
            }
            1 -> {
                p1!!
                2.2f
            }
            2 -> (p1 as CommonPlayerBean).targetPkg
            3 -> {
                p1 as TextInput
                Unit
            }
            4 -> {
                p1 as EditState
                Unit
            }
            5 -> {
                val state = p1 as SelectionState
                val text = state.annotated.text
                // The low 32 bits of the packed selection serve as the cursor offset. Example
                // without emoji support: for text "ab" at offset 2, offsetByCodePoints gives 1, so
                // one char before the cursor is deleted. With a surrogate pair ending at offset 3,
                // the previous code point starts at 1, so two chars are deleted.
                val end = (state.selection and 0xffffffffL).toInt()
                val offsetByCodePoints: Int
                if (end > 0) {
                    val emojiSupport = CodePoints.loadedEmojiSupport()
                    if (emojiSupport == null) {
                        offsetByCodePoints = if (end > 0) {
                            Character.offsetByCodePoints(text, end, -1)
                        } else {
                            -1
                        }
                    } else {
                        // When emoji support is loaded, the cluster start found before the cursor
                        // is used. A negative result falls back to stepping back one code point.
                        var start = emojiSupport.emojiStart(text, end - 1)
                        if (start < 0) {
                            start = if (end > 0) {
                                Character.offsetByCodePoints(text, end, -1)
                            } else {
                                -1
                            }
                        }
                        offsetByCodePoints = start
                    }
                } else {
                    // Offset 0 yields -1, so nothing is deleted and the branch returns null.
                    offsetByCodePoints = -1
                }
                if (offsetByCodePoints != -1) {
                    val before = (state.selection and 0xffffffffL).toInt() - offsetByCodePoints
                    edit = DeleteSurroundingText(before, 0)
                }
                edit
            }
            6 -> {
                val state = p1 as SelectionState
                val text = state.annotated.text
                // A result of -1 gives null. Otherwise the distance from cursor to boundary is
                // deleted after the cursor; for example, cursor 1 and boundary 2 delete one
                // character.
                val following = CodePoints.followingBoundary((state.selection and 0xffffffffL).toInt(), text)
                if (following != -1) {
                    val after = following - (state.selection and 0xffffffffL).toInt()
                    edit = DeleteSurroundingText(0, after)
                }
                edit
            }
            7 -> {
                val state = p1 as SelectionState
                // Targets 7–10 share one pattern: a null offset from the SelectionState yields
                // null. Otherwise the chars between cursor and offset are deleted, before the
                // cursor for the previous word or paragraph and after it for the next. Example:
                // cursor 10 with previous word offset 6 gives DeleteSurroundingText(4, 0).
                val number = state.previousWordOffset()
                if (number != null) {
                    val intValue = number.toInt()
                    edit = DeleteSurroundingText((state.selection and 0xffffffffL).toInt() - intValue, 0)
                }
                edit
            }
            8 -> {
                val state = p1 as SelectionState
                val number = state.nextWordOffset()
                if (number != null) {
                    val intValue = number.toInt()
                    edit = DeleteSurroundingText(0, intValue - (state.selection and 0xffffffffL).toInt())
                }
                edit
            }
            9 -> {
                val state = p1 as SelectionState
                val number = state.previousParagraphOffset()
                if (number != null) {
                    val intValue = number.toInt()
                    edit = DeleteSurroundingText((state.selection and 0xffffffffL).toInt() - intValue, 0)
                }
                edit
            }
            10 -> {
                val state = p1 as SelectionState
                val number = state.nextParagraphOffset()
                if (number != null) {
                    val intValue = number.toInt()
                    edit = DeleteSurroundingText(0, intValue - (state.selection and 0xffffffffL).toInt())
                }
                edit
            }
            11 -> {
                val list = p1 as List<*>
                // Expects a list of [Float, Boolean]: list[1] true picks Vertical, false picks
                // Horizontal. A shorter list or other element types throw.
                val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                val floatValue = list[0] as Float
                ScrollPosition(orientation, floatValue)
            }
            12 -> {
                val range = p1 as AnnotatedRange
                val item = range.item
                // Only a LinkAnnotation with at least one of its four styles set is expanded.
                // Anything else, including a link whose styles are null, comes back alone in a
                // one-element list.
                if (item is LinkAnnotation) {
                    val styles = item.styles
                    if (styles != null && (styles.style != null || styles.focusedStyle != null ||
                            styles.hoveredStyle != null || styles.pressedStyle != null)
                    ) {
                        val linkStyles = (range.item as LinkAnnotation).styles
                        // When only focused, hovered or pressed styles are set, an empty SpanStyle
                        // is used, so the second range covers the same start and end with no
                        // styling.
                        val style = linkStyles?.style ?: SpanStyle()
                        val ranges = arrayOfNulls<AnnotatedRange>(2)
                        ranges[0] = range
                        ranges[1] = AnnotatedRange(style, range.start, range.end)
                        // Returns straight from invoke with the original range followed by the
                        // style range.
                        return Lists.of(ranges)
                    }
                }
                Lists.of(arrayOf(range))
            }
            13 -> {
                (p1 as SemanticsReceiver).set(SemanticsProperties.flagProperty, Unit)
                Unit
            }
            14 -> {
                p1 as CommonPlayerBean
                true
            }
            15 -> {
                p1!!
                2.2f
            }
            16 -> (p1 as CommonPlayerBean).targetPkg
            17 -> {
                val module = p1 as Module
                // Targets 17 and 18 share the "photo_frame" qualifier. Koin keys definitions by
                // type as well, so ImageLoader and PhotoFrameRepository stay separate singletons,
                // built by LambdaDispatcher 13 and 12.
                val qualifier = StringQualifier("photo_frame")
                val definition = LambdaDispatcher(13)
                val kClass = ImageLoader::class
                val beanDefinition = BeanDefinition(rootQualifier, kClass, qualifier, definition, Kind.Singleton)
                module.indexPrimaryType(SingleInstanceFactory(beanDefinition))
                Unit
            }
            18 -> {
                val module = p1 as Module
                val qualifier = StringQualifier("photo_frame")
                val definition = LambdaDispatcher(12)
                val kClass = PhotoFrameRepository::class
                val beanDefinition = BeanDefinition(rootQualifier, kClass, qualifier, definition, Kind.Singleton)
                module.indexPrimaryType(SingleInstanceFactory(beanDefinition))
                Unit
            }
            19 -> {
                val context = p1 as Context
                // Finds activities accepting the PROCESS_TEXT action for plain text; an empty
                // query result yields an empty list.
                val list = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    0
                )
                val result = ArrayList<ResolveInfo>(list.size)
                val size = list.size
                for (index in 0 until size) {
                    val info = list[index]
                    // Entries from this app's own package are kept unconditionally. Others must be
                    // exported and, if they declare a permission, checkSelfPermission must return
                    // 0 (granted).
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo = info.activityInfo
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue
                        }
                    }
                    result.add(info)
                }
                result
            }
            20 -> {
                // Targets 20–22 mirror 0–2 for FrameData, with 0.68f in place of 2.2f.
                p1 as FrameData
                true
            }
            21 -> {
                p1!!
                0.68f
            }
            22 -> (p1 as FrameData).targetPkg
            23 -> {
                // Registers Cache, OkHttpClient, Retrofit and ApiService as unqualified
                // singletons, built by LambdaDispatcher 17 to 20 in that order.
                val module = p1 as Module
                val definition = LambdaDispatcher(17)
                val kClass = Cache::class
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, kClass, null, definition, Kind.Singleton)))
                val definition1 = LambdaDispatcher(18)
                val kClass1 = OkHttpClient::class
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, kClass1, null, definition1, Kind.Singleton)))
                val definition2 = LambdaDispatcher(19)
                val kClass2 = Retrofit::class
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, kClass2, null, definition2, Kind.Singleton)))
                val definition3 = LambdaDispatcher(20)
                val kClass3 = ApiService::class
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, kClass3, null, definition3, Kind.Singleton)))
                Unit
            }
            24 -> {
                // Targets 24–26 each register one unqualified singleton: DataSource, StateHolder
                // and AppPrefs, via LambdaDispatcher 16, 22 and 21.
                val module = p1 as Module
                val definition = LambdaDispatcher(16)
                val kClass = DataSource::class
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, kClass, null, definition, Kind.Singleton)))
                Unit
            }
            25 -> {
                val module = p1 as Module
                val definition = LambdaDispatcher(22)
                val kClass = StateHolder::class
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, kClass, null, definition, Kind.Singleton)))
                Unit
            }
            26 -> {
                val module = p1 as Module
                val definition = LambdaDispatcher(21)
                val kClass = AppPrefs::class
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, kClass, null, definition, Kind.Singleton)))
                Unit
            }
            27 -> (p1 as ItemSequence).iterator()
            // Target 28 returns true only for a null p1. Every other target, including ones
            // outside 0–28, falls to the else branch, which requires a GraphicsLayerScope and
            // turns its clipping off.
            28 -> p1 == null
            else -> {
                (p1 as GraphicsLayerScope).setClip(false)
                Unit
            }
        }
    }
}
