/*
 * Packs the arguments of one of several widget bodies into a single two-argument function object,
 * so a caller can pass it where a lambda taking a composer and change flags is expected. Each
 * constructor stores its values in the untyped fields and fixes kind, and invoke casts the fields
 * back and renders the matching body. Kinds 0, 1, 3, 4 and 5 first test the low change bits and
 * call skipToGroupEnd when the test fails. Kind 2, kind 6 and any other value hand off to another
 * composable with freshly computed flags. Kinds 4 and 5 build RemoteViews and embed them through
 * Glance's AndroidRemoteViews.
 */
package app.widget3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.net.Uri
import android.text.format.DateFormat
import android.widget.RemoteViews
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.glance.ImageProvider
import androidx.glance.appwidget.AndroidRemoteViews
import app.audio.model.AudioItem
import app.color.ColorTools
import app.compose.ComposableLambdas
import app.compose.draw.ModifierFactory
import app.image.ImageUtils
import app.player.OverlayContent
import app.screen.LeftRightBoxBuilder
import app.state.StateChecks
import app.state.StateStore
import app.theme.M303
import app.ui.SlotsAlign
import app.ui.helpers.IconResources
import app.ui.helpers.UiSupportKt
import app.ui5.SlotStyles
import app.util.BitmapWriter
import app.util.CellSizeCalculator
import app.util.PackedSize
import app.util.Utils
import app.widget.IconBoxContent
import app.widget.RenderMode
import app.widget.render.DialComposables
import app.widget.support.WidgetSupport
import app.widget5.DatePickerLambda
import app.widget5.DateWidgetModel
import app.widget7.WidgetData
import app.widget7.WidgetPreviewKt
import calendar.palette2.CalendarSTNColors
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.Palette
import com.google.android.renderscript.Toolkit
import com.garrerex.player.PlayerImage
import java.util.Locale
import kotlin.jvm.internal.Ref
import photo.model.PhotoVariant
import photo.model.SimplePhotoItem
import photo.model.SimplePhotoList

/**
 * Widget content blocks invoked with a composer and its change flags; [kind] selects the block.
 */
@Suppress("UNCHECKED_CAST")
class WidgetContent : (Any?, Any?) -> Any? {
    /**
     * Chooses the branch in invoke. The constructors fix values 0 to 5, while the dial constructor
     * takes the value from its caller, and any value other than 0 to 6 falls through to the dial
     * preview.
     */
    val kind: Int
    /**
     * Its meaning depends on kind: a color for kind 0 and a packed size for the others, read
     * either through PackedSize or as the width in the high 32 bits and the height in the low 32
     * bits.
     */
    val packed: Long
    /**
     * primary, secondary and tertiary are untyped slots that invoke casts back to the types its
     * constructor stored, so a slot holding any other type fails with ClassCastException only when
     * invoke runs.
     */
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?

    constructor(color: Long, boxSize: PackedSize, context: Context, style: M303) {
        // For kind 0, packed holds a color that only feeds IconResources.pick, and boxSize sets
        // the icon box dimensions.
        kind = 0
        packed = color
        primary = boxSize
        secondary = context
        tertiary = style
    }

    /**
     * For kind 5, the height comes from boxSize and the width from size; together they bound the
     * text size.
     */
    constructor(boxSize: PackedSize, size: Long, context: Context, colors: CalendarSTNColors) {
        kind = 5
        primary = boxSize
        packed = size
        secondary = context
        tertiary = colors
    }

    /**
     * For kind 2, data, size and both callbacks are forwarded unchanged to the widget preview.
     */
    constructor(data: WidgetData, size: Long, onChange: Function1<Any?, Any?>, onAction: Function0<Any?>, flags: Int) {
        kind = 2
        primary = data
        packed = size
        secondary = onChange
        tertiary = onAction
    }

    /**
     * For kind 1, the model, size and locale are passed on to DatePickerLambda inside a full-size
     * column.
     */
    constructor(context: Context, model: DateWidgetModel, size: Long, locale: Locale) {
        kind = 1
        secondary = context
        primary = model
        packed = size
        tertiary = locale
    }

    /**
     * For kind 4, the photo list is built into RemoteViews items, and mode decides whether the
     * container is cleared.
     */
    constructor(context: Context, photos: SimplePhotoList, mode: RenderMode, size: Long) {
        kind = 4
        secondary = context
        primary = photos
        tertiary = mode
        packed = size
    }

    /**
     * The only constructor whose kind comes from the caller; kind 6 renders DialContent and any
     * value outside 0 to 5 renders DialPreview, both on renderer cast to DialComposables.
     */
    constructor(renderer: Any?, dial: M3AnalogDial, palette: Palette, size: Long, flags: Int, kind: Int) {
        this.kind = kind
        primary = renderer
        secondary = dial
        tertiary = palette
        packed = size
    }

    /**
     * Kind 3 keeps the Ref object itself rather than its value, so invoke reads whatever element
     * holds at composition time.
     */
    constructor(item: AudioItem, sizeRef: Ref.LongRef, context: Context, size: Long) {
        kind = 3
        primary = item
        tertiary = sizeRef
        secondary = context
        packed = size
    }

    /**
     * Always returns Unit. composerArg must be a Composer and changedArg an Int, and kinds 0, 1,
     * 3, 4 and 5 additionally require a ComposerImpl.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val size = packed
        val result = Unit
        when (kind) {
            0 -> {
                val changed = changedArg as Int
                val composer = composerArg as ComposerImpl
                // P receives bit 0 of changed and a flag that is false only when the low two bits
                // equal 2; a false result leads to skipToGroupEnd.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val iconRes = IconResources.pick(0.055f, ColorTools.toColorInt(size))
                    val boxSize = primary as PackedSize
                    // The box height is 0.4376947 of its width; for example, a width of 100 gives
                    // a box of about 100 by 43.8.
                    val iconBoxSize = CellSizeCalculator.dpSize(PackedSize.width(boxSize.packed), PackedSize.width(boxSize.packed) * 0.4376947f)
                    val modifier = Utils.sizeToModifier(iconBoxSize)
                    val context = secondary as Context
                    val icon = Icon.createWithResource(context, iconRes)
                    // The tint is opaque black no matter which color packed holds.
                    icon.setTint(Color(0xFF000000).toArgb())
                    val background = UiSupportKt.background(modifier, ImageProvider(icon), null, 6)
                    val alignment = SlotsAlign.icon
                    val style = tertiary as M303
                    // The inner content gets the same iconBoxSize as the outer box, so both are
                    // laid out against one size.
                    WidgetSupport.box(background, alignment, ComposableLambdas.composableLambda(-1616753280, IconBoxContent(iconBoxSize, context, style, 2), composer), composer, 384, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val changed = changedArg as Int
                val composer = composerArg as ComposerImpl
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val modifier = ModifierFactory.fillMaxSize()
                    val model = primary as DateWidgetModel
                    val locale = tertiary as Locale
                    val context = secondary as Context
                    // DatePickerLambda receives packed directly as its size.
                    BitmapWriter.column(modifier, 1, 1, ComposableLambdas.composableLambda(-581168013, DatePickerLambda(context, model, packed, locale), composer), composer, 3072, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = composerArg as Composer
                changedArg as Int
                // The incoming changed value is cast but not used, so this branch has no skip test
                // of its own.
                val flags = updateChangedFlags(1)
                val onChange = secondary as Function1<Any?, Any?>
                val onAction = tertiary as Function0<Any?>
                WidgetPreviewKt.Preview(primary as WidgetData, packed, onChange, onAction, composer, flags)
            }
            3 -> {
                val changed = changedArg as Int
                val composer = composerArg as ComposerImpl
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // This replace group covers only the bitmap work and the image, and it is
                    // closed with end(false) before the remembered click handler is read.
                    composer.startReplaceGroup(194319178)
                    val item = primary as AudioItem
                    val context = secondary as Context
                    // The album art is shrunk to 22 by 10 before blurring, so the blur runs on a
                    // tiny bitmap that is later stretched to the full pixel size.
                    var bitmap = ImageUtils.bitmapToBitmap(Bitmap.createScaledBitmap(item.albumBitmap, 22, 10, true), 2.0f)
                    // If blurring throws, runCatching discards the error and the unblurred bitmap
                    // is used.
                    runCatching {
                        bitmap = Toolkit.blur(BitmapWriter.prepare(bitmap), 3.0f.toInt())
                    }
                    val styled = PlayerImage.decorate(bitmap)
                    // the packed pixel size keeps the width in the high and the height in the low 32 bits
                    val height = (size and 0xffffffffL).toInt()
                    // For example, size = (300 shl 32) or 200 gives a 300 by 200 bitmap.
                    val scaled = Bitmap.createScaledBitmap(styled, (size shr 32).toInt(), height, true)
                    // The corner radius is 15% of the height; a height of 200 px gives 30 px on
                    // every corner.
                    val radius = height * 0.15f
                    val rounded = ImageUtils.roundCorners(scaled, radius, radius, radius, radius)
                    val sizeRef = tertiary as Ref.LongRef
                    // The modifier is sized from sizeRef rather than from packed, so the layout
                    // size and the bitmap pixel size can differ.
                    val modifier = Utils.sizeToModifier(sizeRef.element)
                    CellSizeCalculator.image(ImageProvider(rounded), null, modifier, 2, null, composer, 48, 16)
                    composer.end(false)
                    val clickSize = PackedSize.of(PackedSize.width(sizeRef.element), PackedSize.height(sizeRef.element))
                    // The click handler is rebuilt only when context or item is a different
                    // instance from the last composition, or when nothing is remembered yet.
                    val invalid = composer.changedInstance(context) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = LeftRightBoxBuilder(context, item, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    Utils.ContentBox(clickSize, null, onClick as Function1<Any, Unit>, composer, 0, 2)
                    // The overlay box uses the same sizeRef size as the image, so it covers the
                    // image.
                    WidgetSupport.box(Utils.sizeToModifier(sizeRef.element), SlotsAlign.overlay, ComposableLambdas.composableLambda(-1387988873, OverlayContent(26, sizeRef, item), composer), composer, 384, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val changed = changedArg as Int
                val composer = composerArg as ComposerImpl
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    composer.startReplaceGroup(1842923053)
                    val context = secondary as Context
                    val packageName = context.packageName
                    val views = RemoteViews(packageName, 2131560823)
                    val photos = primary as SimplePhotoList
                    // Each photo list carries its own flip interval, which is applied to the
                    // container.
                    views.setInt(2131362523, "setFlipInterval", photos.flipInterval)
                    val mode = tertiary as RenderMode
                    val rebuild: Boolean
                    // A rebuild is forced when StateChecks.needsRefresh returns true for mode;
                    // otherwise it depends on whether the list matches the stored one.
                    if (StateChecks.needsRefresh(mode, composer)) {
                        composer.startReplaceGroup(1887663116)
                        composer.end(false)
                        rebuild = true
                    } else {
                        composer.startReplaceGroup(199441041)
                        // A rebuild is needed whenever the list is not equal to the value stored
                        // under last_data in the widget state.
                        rebuild = photos != (composer.consume(SlotStyles.widgetState) as StateStore).get("last_data")
                        composer.end(false)
                    }
                    if (rebuild) {
                        // RemoteViews apply their actions in order, so recording removeAllViews
                        // before the addView calls clears the container first.
                        views.removeAllViews(2131362523)
                    }
                    views.setInt(2131362462, "setWidth", CellSizeCalculator.toPx(PackedSize.width(size), context))
                    views.setInt(2131362462, "setHeight", CellSizeCalculator.toPx(PackedSize.height(size), context))
                    photos.items.forEachIndexed { _, photo: SimplePhotoItem ->
                        val itemPackageName = context.packageName
                        val itemViews = RemoteViews(itemPackageName, 2131562074)
                        itemViews.setInt(2131362462, "setWidth", CellSizeCalculator.toPx(PackedSize.width(size), context))
                        itemViews.setInt(2131362462, "setHeight", CellSizeCalculator.toPx(PackedSize.height(size), context))
                        // The pixel size depends only on size and context, so every item gets the
                        // same variant choice.
                        val pxSize = CellSizeCalculator.toPxSize(size, context)
                        var minSide = (pxSize shr 32).toInt()
                        val pxHeight = (pxSize and 0xffffffffL).toInt()
                        if (minSide >= pxHeight) {
                            minSide = pxHeight
                        }
                        // pick the image variant by the smaller side, falling back to the large one
                        val variant: PhotoVariant?
                        if (minSide >= 1024) {
                            variant = photo.large
                        } else {
                            // From 512 to 1023 px the medium variant is used, and below 512 px the
                            // small one, with large as the fallback when that variant is null. For
                            // example, 800 by 600 px gives minSide 600 and therefore medium. At
                            // 1024 px or more, large is used with no fallback.
                            variant = (if (minSide >= 512) photo.medium else photo.small) ?: photo.large
                        }
                        // A missing variant or URI leaves the item's image unset, but the item is
                        // still added.
                        if (variant != null) {
                            val uri = variant.uri
                            if (uri != null) {
                                itemViews.setImageViewUri(2131362189, Uri.parse(uri))
                            }
                        }
                        views.addView(2131362523, itemViews)
                    }
                    composer.end(false)
                    AndroidRemoteViews(views, null, composer, 0, 2)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val changed = changedArg as Int
                val composer = composerArg as ComposerImpl
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // The text size is the smaller of half the box height and a seventh of the
                    // width; a height of 60 and a width of 280 give min(30, 40) = 30.
                    val textSize = Math.min(PackedSize.height((primary as PackedSize).packed) / 2.0f, PackedSize.width(size) / 7.0f)
                    val context = secondary as Context
                    val packageName = context.packageName
                    val views = RemoteViews(packageName, 2131562763)
                    views.setTextColor(2131362474, (tertiary as CalendarSTNColors).textColor)
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so textSize is interpreted in dp.
                    views.setTextViewTextSize(2131362474, 1, textSize)
                    // The padding is 20% of the text size in pixels; if toPx returns 60, the
                    // padding is 12 on every side.
                    val padding = (CellSizeCalculator.toPx(textSize, context) * 0.2f).toInt()
                    views.setViewPadding(2131362474, padding, padding, padding, padding)
                    // Asks the platform for the locale's best pattern showing the year and the
                    // full month name.
                    val bestDateTimePattern = DateFormat.getBestDateTimePattern(WidgetSupport.locale(context), "yyyyMMMM")
                    WidgetSupport.applyDatePattern(views, bestDateTimePattern)
                    AndroidRemoteViews(views, null, composer, 0, 2)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = composerArg as Composer
                changedArg as Int
                // Both dial branches pass updateChangedFlags(3073) and ignore the incoming changed
                // value.
                val flags = updateChangedFlags(3073)
                val palette = tertiary as Palette
                (primary as DialComposables).DialContent(secondary as M3AnalogDial, palette, packed, composer, flags)
            }
            else -> {
                val composer = composerArg as Composer
                changedArg as Int
                val flags = updateChangedFlags(3073)
                val palette = tertiary as Palette
                (primary as DialComposables).DialPreview(secondary as M3AnalogDial, palette, packed, composer, flags)
            }
        }
        return result
    }
}
