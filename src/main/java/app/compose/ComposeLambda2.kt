/*
 * Packs many composable call sites into one two-argument function object. Each constructor stores
 * a kind code and up to four captured values, and invoke switches on that code to cast the
 * captures back to their real types and forward them. Most kinds treat p1 as the Composer and p2
 * as changed flags, then call one delegate with index folded into the flags it passes on. Kind 3
 * instead takes a Context and a PackedSize and returns a rendered widget. Kinds 4 and 5 have their
 * own bodies with skip checks. Each kind must be paired with the captures its branch casts, or
 * invoke throws ClassCastException.
 */
package app.compose

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import app.state.StateHolder
import backgrounds.BlurredBackground
import bitmaps.BitmapShapes
import buttons.Buttons
import callbacks.CallbackLambda
import catalog.Catalog
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.renderscript.Toolkit
import decor.Panels
import decor.WidgetParts
import dialogs.Dialogs
import effects.Effects
import errors.NoMatchException
import helpers.Helpers
import images.Images
import kotlin.jvm.internal.C_2
import labels.LabelRow
import lambdas.ContentLambda
import lambdas.ContentLambdas
import layouts.Containers
import lists.ItemContent
import lists.ItemHost
import lists.ItemProvider
import material.SectionScope
import material.Sections
import media.Artwork
import modifiers.BaseModifier
import modifiers.Modifier
import modifiers.Placement
import navigation.BackStackEntry
import observers.ObserverSpec
import rendering.WidgetRenderer
import app.option.Failure
import results.Outcome
import app.option.Success
import runtime.ActiveComposer
import runtime.Composables
import runtime.Composer
import runtime.ContentState
import runtime.EmptyMarker
import runtime.ValueHolder
import saving.KeyedContent
import scopes.ContainerScope
import screens.ScreenId
import screens.ScreenState
import shapes.ShapeSpec
import styles.Style
import styling.TextSpec
import support.Shared
import surfaces.Surfaces
import texts.Texts
import units.PackedSize
import widgets.IconImage
import widgets.Locals

/**
 * Two-argument composable callbacks; [kind] selects the body and which
 * captured values it reads.
 */
class ComposeLambda2 private constructor(
    val kind: Int,
    val owner: Any?,
    val value: Any?,
    val extra: Any?,
    /** Kind-dependent int captured alongside [kind]. */
    val index: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 17 stores the second function in value and the first in extra, so the panel branch
     * hands them back in their original order.
     */
    constructor(modifier: BaseModifier, index: Int, first: Function1<*, *>, second: Function1<*, *>, flags: Int) :
        this(17, modifier, second, first, index)

    /**
     * Kind 0: index is later passed as the header's last argument, not as flags.
     */
    constructor(modifier: Modifier, model: ScreenModel, callback: Function1<*, *>, flags: Int, index: Int) :
        this(0, modifier, model, callback, index)

    /**
     * Kind 6: index is the label id handed to LabelRow.content, and the two strings are its
     * labels.
     */
    constructor(row: LabelRow, index: Int, first: String, second: String, flags: Int) :
        this(6, row, first, second, index)

    constructor(provider: ItemProvider, item: Any?, index: Int, extra: Any?, flags: Int) :
        this(7, provider, item, extra, index)

    /**
     * Swaps the first two arguments: the modifier becomes owner and the scope becomes value, which
     * is how the section branch (kind 16) reads them.
     */
    constructor(scope: Any?, modifier: Modifier, content: Function3<*, *, *, *>, index: Int, kind: Int) :
        this(kind, modifier, scope, content, index)

    constructor(owner: Any?, parcelable: Parcelable, index: Int, extra: Any?, kind: Int) :
        this(kind, owner, parcelable, extra, index)

    /**
     * Raw form: the caller supplies the kind and must place each capture in the exact slot that
     * kind's branch casts.
     */
    constructor(owner: Any?, value: Any?, extra: Any?, index: Int, kind: Int) :
        this(kind, owner, value, extra, index)

    /**
     * Kind 4: index is a drawable resource id used for the icon, and the context is kept in extra.
     */
    constructor(colorRef: C_2, index: Int, artwork: Artwork, context: Context) :
        this(4, colorRef, artwork, context, index)

    /**
     * Every composable kind returns Unit; only kind 3 returns a real value, whatever
     * WidgetRenderer.render yields.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // updateFlags(1) is given bare flags because index is an ordinary argument here.
                ScreenParts.header(owner as Modifier, value as ScreenModel, extra as Function1<*, *>, composer, Composables.updateFlags(1), index)
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // index serves as the caller's changed bits, and or-ing 1 sets bit 0 before
                // updateFlags adjusts them; kinds 2 and 8 to 16 and the else branch use the same
                // pattern.
                ScreenParts.body(value as ScreenModel, owner as Modifier, extra as ContentLambda, composer, Composables.updateFlags(index or 1))
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                (owner as StateHolder).provide(value, extra as ContentLambda, composer, Composables.updateFlags(index or 1))
                return Unit
            }
            3 -> {
                val context = p1 as Context
                val size = p2 as PackedSize
                // The screen state is read from the holder at call time, so each render uses its
                // latest value rather than one captured at construction.
                val current = (extra as ValueHolder).value as ScreenState
                val screenId = value as ScreenId
                val state = ScreenState.copyWith(current, screenId, 11)
                val packed = size.value
                // The key string is built from the screen id's group, section, item and variant,
                // with dashes between the last three.
                val key = Helpers.builderOf(screenId.group, "m303-screen-", "-").append(screenId.section).append("-").append(screenId.item).append("-")
                    .append(screenId.variant).toString()
                return WidgetRenderer.render(owner as WidgetRenderer, context, state, packed, index, key, 16)
            }
            4 -> {
                val context = extra as Context
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the low two bits equal 2, the caller reports nothing changed; shouldExecute
                // may then decline, and the whole body is skipped via skipToGroupEnd.
                val shouldRun = (changed and 3) != 2
                val impl = composer as ActiveComposer
                if (impl.shouldExecute(changed and 1, shouldRun)) {
                    // Both replace groups opened here are closed right after the surface, before
                    // the icon is emitted; adding or removing a group needs a matching endGroup.
                    impl.startReplaceGroup(-1266482041)
                    val colorRef = owner as C_2
                    val color = colorRef.A
                    impl.startReplaceGroup(-1266470930)
                    val source = (value as Artwork).bitmap
                    var image: Any? = source
                    // Blur failures fall back to the unblurred bitmap.
                    val outcome: Outcome = try {
                        val blurred: Any? = try {
                            // The source is first passed through Shared.prepare and then blurred
                            // with radius 25.
                            Toolkit.blur(Shared.prepare(source), 25.0f.toInt())
                        } catch (e: Throwable) {
                            J1_2.b0(e)
                            image
                        }
                        Success(blurred)
                    } catch (e: Throwable) {
                        Helpers.failureOf(e, e)
                    }
                    // On a Failure, image keeps the source bitmap; an Outcome that is neither
                    // Success nor Failure throws NoMatchException.
                    if (outcome is Success) {
                        image = outcome.value
                    } else {
                        if (outcome !is Failure) {
                            throw NoMatchException()
                        }
                        outcome.error as Throwable
                    }
                    val bitmap = image as Bitmap
                    // The corner radius is a twentieth of the shorter side: a 400 by 300 bitmap
                    // gets 15-pixel corners.
                    val rounded = BitmapShapes.roundCorners(bitmap, Math.min(bitmap.width, bitmap.height) / 20.0f)
                    // The color and the blurred, rounded bitmap go into BlurredBackground, which
                    // becomes the surface's content.
                    Surfaces.surface(WidgetParts.colorProvider(color), null, ContentLambdas.create(1755773636, BlurredBackground(color, rounded), impl), impl, 384, 2)
                    impl.endGroup(false)
                    impl.endGroup(false)
                    val tint = WidgetParts.colorProvider(colorRef.A)
                    // index is the drawable resource id; the context comes from the composition
                    // local, not from the captured extra.
                    val icon = Icon.createWithResource(impl.consume(Locals.context) as Context, index)
                    icon.setTint(1426063360)
                    Images.image(IconImage(icon), null, tint, 0, null, impl, 48, 24)
                    val indicatorColor = colorRef.A
                    // A new CallbackLambda(17) is stored only while the slot still holds the empty
                    // marker, so later recompositions reuse the same callback instance.
                    var onClick = impl.rememberedValue()
                    if (onClick === EmptyMarker.VALUE) {
                        onClick = CallbackLambda(17)
                        impl.updateRememberedValue(onClick)
                    }
                    WidgetParts.indicator(null, indicatorColor, 0, 0, onClick as Function1<*, *>, impl, 24576, 13)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer as ActiveComposer
                if (impl.shouldExecute(changed and 1, shouldRun)) {
                    val list = (value as Catalog).values
                    // Catalog ids sit three slots past index, so index 2 reads values[5]. A
                    // position past the list's end throws.
                    val position = index + 3
                    val id = (list[position] as Number).toInt()
                    // extra must be a Pair of two strings, which are passed after the id as the
                    // row's labels.
                    val pair = extra as Pair<*, *>
                    val first = pair.first as String
                    val second = pair.second as String
                    (owner as LabelRow).content(id, first, second, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                (owner as LabelRow).content(index, value as String, extra as String, composer, Composables.updateFlags(1))
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // index is passed here as a plain argument to ItemContent.render, and the flags
                // are a bare 1.
                ItemContent.render(owner as ItemProvider, value, index, extra, composer, Composables.updateFlags(1))
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                (owner as ItemHost).content(value, extra as ContentLambda, composer, Composables.updateFlags(index or 1))
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                (owner as KeyedContent).render(value as Array<*>, extra as Function1<*, *>, composer, Composables.updateFlags(index or 1))
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                Effects.observe(owner as LifecycleOwner, value as ObserverSpec, extra as Function1<*, *>, composer, Composables.updateFlags(index or 1))
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                Buttons.button(owner as Style, value as ShapeSpec, extra as Function0<*>, composer, Composables.updateFlags(index or 1))
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                Shared.frame(owner as Modifier, value as ContentState, extra as ContentLambda, composer, Composables.updateFlags(index or 1))
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                Containers.container(owner as ContainerScope, value as Placement, extra as ContentLambda, composer, Composables.updateFlags(index or 1))
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                C1_2.b(owner as BackStackEntry, value as StateHolder, extra as ContentLambda, composer, Composables.updateFlags(index or 1))
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                Texts.labeled(owner as Modifier, value as String, extra as String, composer, Composables.updateFlags(index or 1))
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                Sections.section(value as SectionScope, owner as Modifier, extra as Function3<*, *, *, *>, composer, Composables.updateFlags(index or 1))
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first and second functions go back in constructor order, and index is passed
                // as a plain argument.
                Panels.panel(owner as BaseModifier, index, extra as Function1<*, *>, value as Function1<*, *>, composer, Composables.updateFlags(1))
                return Unit
            }
            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                (owner as ContentLambda).call(value, extra, composer, Composables.updateFlags(index) or 1)
                return Unit
            }
            else -> {
                // Reached for kind 19 and any code not matched above; owner is the dialog's text
                // and value its TextSpec.
                val composer = p1 as Composer
                val changed = p2 as Int
                val flags = Composables.updateFlags(index or 1)
                val text = owner as String
                val spec = value as TextSpec
                Dialogs.show(flags, extra as Function0<*>, spec, text, composer)
                return Unit
            }
        }
    }
}
