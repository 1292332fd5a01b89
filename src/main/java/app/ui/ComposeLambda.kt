/*
 * Draws media-widget pieces and a balloon anchor. Each invoke casts its three untyped arguments to
 * the types the chosen kind needs, then emits UI through the composer passed as the second
 * argument. Kinds 0 and 4 lay out a now-playing row and a header box with artwork, using only the
 * packed size, and never skip. Kinds 1, 2, 3 and the else branch first fold their first argument
 * into the changed bits and skip their group when nothing changed. Kind 3 also keeps five
 * remembered slots and builds a box node by hand around a bordered surface.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Icon
import app.boxes.WidgetBoxes
import app.callbacks.StateToggle
import app.cards.CardData
import app.colors.FixedColorProvider
import app.config.WidgetConfig
import app.controls.MediaControls
import app.ext.UiExt
import app.foundation.Border
import app.foundation.Clickables
import app.foundation.Interactions
import app.foundation.StateAction
import app.glance.IconProvider
import app.glance.WidgetLocals
import app.glance.WidgetModifiers
import app.graphics.Color
import app.graphics.GraphicsHelpers
import app.graphics.SolidBrush
import app.interaction.InteractionSource
import app.lambdas.ComposableLambdas
import app.layout.BoxPolicies
import app.layout.Paddings
import app.layout.Sizing
import app.layouts.Spacers
import app.layouts.WidgetLayout
import app.material.Ripples
import app.material.Surfaces
import app.material.ThemeColors
import app.material.ThemeLocals
import app.modifier.BoxAlignments
import app.modifier.EmptyModifier
import app.modifier.ModifierMaterializer
import app.modifiers.LayerBlock
import app.nodes.NodeOps
import app.nowplaying.HeaderContent
import app.playback.PlaybackInfo
import app.player.ArtworkView
import app.playerui.PlayerContent
import app.rows.Alignments
import app.rows.RowScope
import app.rows.RowScopeImpl
import app.runtime.Composer
import app.runtime.ComposerConstants
import app.runtime.ComposerImpl
import app.runtime.MutableState
import app.runtime.RuntimeHelpers
import app.session.MediaSessionInfo
import app.shapes.Shapes
import app.text.TextStyle
import app.theme.WidgetStyle
import app.unit.DpSize
import app.unit.TextSize
import app.widgets.WidgetUi
import app.widgetui.UiKit
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.z1
import com.skydoves.balloon.compose.BalloonState

// One class backs several composable content blocks; kind selects which one runs.
// value holds a packed size for the widget blocks and a packed color for the balloon block.
class ComposeLambda private constructor(
    val kind: Int,
    val value: Long,
    val host: Any?,
    val payload: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 3: host holds the dismiss state and payload the dismiss callback; both are read by the
     * balloon block.
     */
    constructor(value: Long, onDismiss: Function1<Any?, Any?>, state: MutableState) : this(3, value, state, onDismiss)

    /**
     * Kind 4: the header-and-artwork block, with the context as host and the playback info as
     * payload.
     */
    constructor(value: Long, info: PlaybackInfo, context: Context) : this(4, value, context, info)

    /**
     * The caller names the kind directly. This is the only constructor that reaches kind 0, kind 1
     * and the else branch. Payload must be a MediaSessionInfo or null for kind 0, a MediaControls
     * for kind 1, and a CardData for the else branch.
     */
    constructor(value: Long, context: Context, payload: Any?, kind: Int) : this(kind, value, context, payload)

    /**
     * Kind 2: host holds the widget config and payload the style; both go to WidgetSlot together
     * with value.
     */
    constructor(config: WidgetConfig, style: WidgetStyle, value: Long) : this(2, value, config, style)

    /**
     * p1 is a row scope, a size or a balloon state, and p2 is always the composer. p3, the changed
     * bit mask, is never read by kinds 0 and 4.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val textColor = FixedColorProvider(Color.DEFAULT)
                // The font size is half the packed height, converted to sp with the context. For
                // example, a 40dp height gives 20dp before conversion.
                val textSize = DpSize.height(value) * 0.5f
                val context = host as Context
                val fontSize = TextSize(J1_2.c0(WidgetUi.dpToSp(textSize, context), 4294967296L))
                UiKit.text("   Now Playing", null, TextStyle(textColor, fontSize, null, null, 124), 0, composer, 6, 10)
                // This cast throws if the row scope is any implementation other than RowScopeImpl.
                Spacers.spacer((scope as RowScopeImpl).weight(WidgetModifiers.NONE), composer, 0)
                val playPauseSize = WidgetLayout.size(WidgetUi.sizeOf(DpSize.height(value), DpSize.height(value)))
                val mediaState = payload as MediaSessionInfo?
                val playPauseIconResId =
                    if (mediaState != null && android.support.v4.media.session.b_2.r(mediaState.mediaController)) 2131233324 else 2131233323
                val playPauseIcon = Icon.createWithResource(context, playPauseIconResId)
                WidgetUi.image(IconProvider(playPauseIcon), null, playPauseSize, 0, null, composer, 48, 24)
                // This icon is twice as wide as it is tall, for example 48 by 24 for a 24dp
                // height; the play/pause icon above is square.
                val extraSize = WidgetLayout.size(WidgetUi.sizeOf(DpSize.height(value) * 2.0f, DpSize.height(value)))
                val extraIcon = Icon.createWithResource(context, 2131233322)
                WidgetUi.image(IconProvider(extraIcon), null, extraSize, 0, null, composer, 48, 24)
            }
            1 -> {
                val boxSize = p1 as DpSize
                val composer = p2 as Composer
                var changed = p3 as Int
                // When both the 2 and 4 bits (mask 6) are clear, the size's change state is
                // unknown. The packed size is then compared through the composer, which adds 4
                // when it differs and 2 when it matches.
                if ((changed and 6) == 0) {
                    val packed = boxSize.packed
                    changed = changed or if ((composer as ComposerImpl).changedLong(packed)) 4 else 2
                }
                // paramsChanged is false only when (changed & 0x13) equals 18, that is, bit 16 and
                // bit 2 set and bit 1 clear. For example, changed 18 gives false, while 2 or 4
                // gives true.
                val paramsChanged = (changed and 0x13) != 18
                val forced = changed and 1
                val composerImpl = composer as ComposerImpl
                // shouldExecute weighs the forced bit against paramsChanged. When it declines, the
                // else branch jumps to the group's end and emits nothing.
                if (composerImpl.shouldExecute(forced, paramsChanged)) {
                    val modifier = WidgetLayout.size(boxSize.packed)
                    // Kind 1 anchors its player content at the bottom center; the else branch
                    // builds the same kind of box centered.
                    val alignment = Alignments.BOTTOM_CENTER
                    val context = host as Context
                    val controls = payload as MediaControls
                    // The box content is a composable lambda holding value, the box size, the
                    // context and the controls.
                    WidgetBoxes.box(
                        modifier,
                        alignment,
                        ComposableLambdas.create(-1968422494, PlayerContent(value, boxSize, context, controls), composerImpl),
                        composerImpl,
                        384,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                val boxSize = p1 as DpSize
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    val packed = boxSize.packed
                    changed = changed or if ((composer as ComposerImpl).changedLong(packed)) 4 else 2
                }
                val paramsChanged = (changed and 0x13) != 18
                val forced = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(forced, paramsChanged)) {
                    // The box size is provided under WidgetLocals.SIZE, and WidgetSlot runs inside
                    // that provision with the config, style and value.
                    val providedSize = WidgetLocals.SIZE.provide(boxSize)
                    val style = payload as WidgetStyle
                    val config = host as WidgetConfig
                    RuntimeHelpers.provideLocal(
                        providedSize,
                        ComposableLambdas.create(-1509066707, WidgetSlot(config, style, value, 3), composerImpl),
                        composerImpl,
                        56
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            3 -> {
                // Here the first argument's change bit comes from composer.changed on the balloon
                // state object, not from a packed value.
                val state = p1 as BalloonState
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(state)) 4 else 2
                }
                val paramsChanged = (changed and 0x13) != 18
                val forced = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(forced, paramsChanged)) {
                    val modifier = EmptyModifier.INSTANCE
                    val wrapped = Sizing.wrapContentSize(modifier, null, 3)
                    // rememberedValue takes no key; each call reads the next slot in turn. The
                    // five slots here (anchor layer, interaction source, click, long click and
                    // surface layer) must be read in this order on every run, or each would
                    // receive another's stored value.
                    var anchorLayer = composerImpl.rememberedValue()
                    val empty = ComposerConstants.EMPTY
                    // EMPTY marks a slot never written, so the anchor layer block is created once
                    // and reused afterwards.
                    if (anchorLayer === empty) {
                        anchorLayer = LayerBlock(3)
                        composerImpl.updateRememberedValue(anchorLayer)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val layered = GraphicsHelpers.layer(wrapped, anchorLayer as Function1<Any?, Any?>)
                    val rememberedSource = composerImpl.rememberedValue()
                    // When the slot is empty, Interactions.rememberSource supplies the source;
                    // otherwise the stored one is reused.
                    val interactionSource =
                        (if (rememberedSource === empty) Interactions.rememberSource(composerImpl) else rememberedSource) as InteractionSource
                    val ripple = Ripples.ripple(0.0f, 6, 0L, false)
                    // (changed & 0xe) == 4 means the state was found changed. For example, changed
                    // 4 gives 1 and changed 2 gives 0. A 1 forces the click action to be rebuilt
                    // around the current state.
                    val stateChanged = if ((changed and 0xe) == 4) 1 else 0
                    var onClick = composerImpl.rememberedValue()
                    if (stateChanged != 0 || onClick === empty) {
                        onClick = StateAction(state, 25)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickAction = onClick as Function0<Any?>
                    val dismissState = host as MutableState
                    // The long-click toggle is rebuilt when the composer reports dismissState
                    // changed, or when its slot is still empty.
                    val dismissChanged = composerImpl.changed(dismissState)
                    var onLongClick = composerImpl.rememberedValue()
                    if (dismissChanged || onLongClick === empty) {
                        onLongClick = StateToggle(dismissState, 20)
                        composerImpl.updateRememberedValue(onLongClick)
                    }
                    // The clickable wraps the layered modifier with the interaction source, the
                    // ripple and both actions, then gets 6 of padding around it.
                    @Suppress("UNCHECKED_CAST")
                    val anchorModifier = Paddings.padding(
                        Clickables.combinedClickable(layered, interactionSource, ripple, clickAction, onLongClick as Function0<Any?>, 444),
                        6f
                    )
                    val measurePolicy = BoxPolicies.measurePolicy(BoxAlignments.CENTER, false)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(anchorModifier, composerImpl)
                    val factory = NodeOps.CONSTRUCTOR
                    // The box node is built by hand. A reusable node is started, then created when
                    // inserting or reused otherwise. After that, the measure policy, locals, key
                    // hash, init and modifier are applied in this order.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeHelpers.updateNode(NodeOps.SET_MEASURE_POLICY, measurePolicy, composerImpl)
                    RuntimeHelpers.updateNode(NodeOps.SET_LOCALS, localMap, composerImpl)
                    RuntimeHelpers.updateKeyHash(composerImpl, keyHash, NodeOps.SET_KEY_HASH)
                    RuntimeHelpers.initNode(composerImpl, NodeOps.INIT)
                    RuntimeHelpers.updateNode(NodeOps.SET_MODIFIER, materialized, composerImpl)
                    // Everything emitted from here until end(true) sits inside that node, so the
                    // 50-sized surface becomes its child.
                    val sized = Sizing.size(modifier, 50f)
                    var surfaceLayer = composerImpl.rememberedValue()
                    if (surfaceLayer === empty) {
                        surfaceLayer = LayerBlock(4)
                        composerImpl.updateRememberedValue(surfaceLayer)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val surfaceModifier = GraphicsHelpers.layer(sized, surfaceLayer as Function1<Any?, Any?>)
                    val shape = Shapes.ROUNDED
                    // The 1-wide border takes the outline color of the theme colors read from
                    // ThemeLocals.COLORS.
                    val borderColor = (composerImpl.consume(ThemeLocals.COLORS) as ThemeColors).outlineColor
                    val brush = SolidBrush(borderColor)
                    val border = Border(1f, brush)
                    @Suppress("UNCHECKED_CAST")
                    val onDismiss = payload as Function1<Any?, Any?>
                    // value serves as the surface color and is also handed to the content slot,
                    // together with the dismiss callback and the dismiss state.
                    val surfaceColor = value
                    Surfaces.surface(
                        surfaceModifier,
                        shape,
                        surfaceColor,
                        0L,
                        0.0f,
                        0.0f,
                        border,
                        ComposableLambdas.create(804799787, WidgetSlot(surfaceColor, onDismiss, dismissState, 6), composerImpl),
                        composerImpl,
                        12582918,
                        56
                    )
                    // end(true) closes the node opened by startReusableNode, which balances the
                    // start call above.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p2 as Composer
                // The padding is 20% of the packed height, for example 16 for an 80dp height. The
                // same padding is also passed to HeaderContent.
                val padding = DpSize.height(value) * 0.2f
                val modifier = UiExt.padding(UiExt.fillMaxWidth(WidgetModifiers.NONE), padding)
                val alignment = Alignments.CENTER
                val context = host as Context
                val info = payload as PlaybackInfo
                WidgetBoxes.box(
                    modifier,
                    alignment,
                    ComposableLambdas.create(-695622517, HeaderContent(padding, value, context, info), composer),
                    composer,
                    384,
                    0
                )
                // The artwork is a square no wider than the packed width and no taller than 80% of
                // the packed height. For example, width 100 and height 80 give a side of 64, and
                // width 50 gives 50.
                val artworkSide = Math.min(DpSize.width(value), DpSize.height(value) * 0.8f)
                val artworkSize = WidgetUi.sizeOf(artworkSide, artworkSide)
                ArtworkView.INSTANCE.artwork(artworkSize, z1.L(info), null, false, composer, 24576, 12)
            }
            else -> {
                // Any kind not matched above lands here and casts the payload to CardData.
                val boxSize = p1 as DpSize
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    val packed = boxSize.packed
                    changed = changed or if ((composer as ComposerImpl).changedLong(packed)) 4 else 2
                }
                val paramsChanged = (changed and 0x13) != 18
                val forced = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(forced, paramsChanged)) {
                    val modifier = WidgetLayout.size(boxSize.packed)
                    val alignment = Alignments.CENTER
                    val context = host as Context
                    val card = payload as CardData
                    // PlayerContent receives the size before value here, the reverse of kind 1's
                    // order, and gets the card instead of the controls.
                    WidgetBoxes.box(
                        modifier,
                        alignment,
                        ComposableLambdas.create(-183917014, PlayerContent(boxSize, value, context, card), composerImpl),
                        composerImpl,
                        384,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // Unit is returned for every kind; all output goes through the composer.
        return Unit
    }
}
